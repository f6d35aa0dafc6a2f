/*
 * Tests the image generation screen, its view model, saving to the gallery and the full-screen
 * viewer under Robolectric. The first test builds the real activity for a premium user, types and
 * sends a prompt through the view model's events and waits for the prompt and reply rows and the
 * image url. The next two use a view model built outside any screen: one feeds a result without a
 * url to the response collector, one saves an image into a shadowed media store. The last launches
 * the viewer and taps its close button through Compose.
 */
package app.image

import android.content.Intent
import android.os.Looper.getMainLooper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.chat.ImageViewModel
import app.chat3.ProviderFactory
import app.di.BindingProvider
import app.prefs.PreferenceEditor
import app.result.ResultStatus
import app.result.UiResult
import com.talsania.chatgpt.data.remote.model.ImageDataDto
import com.talsania.chatgpt.data.remote.model.ImageGenerationResponseDto
import com.talsania.chatgpt.MyApp
import com.talsania.chatgpt.ui.activity.ImageGenerationActivity
import com.talsania.chatgpt.ui.activity.ImageViewerActivity
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.runners.MethodSorters
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The screen test runs first: Compose's main-thread frame dispatcher is made once per thread under Robolectric.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class ImageGenerationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<MyApp>()

    // The view model as the screens get it: built by the app's DI (view model id 2).
    private fun viewModel() = BindingProvider(app.component, 2, 1).get() as ImageViewModel

    private fun await(done: () -> Boolean) {
        // Each round advances the main looper's clock by 20 ms, so delayed posts run too, then
        // checks and sleeps 25 ms for background work; 400 rounds bound the wait at about ten
        // seconds of real time.
        repeat(400) { shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); if (done()) return; Thread.sleep(25) }
        fail("timed out")
    }

    @Test
    fun a_premiumUserGeneratesAnImageAndSeesItListed() {
        // commit() writes synchronously, so the activity built next already sees the premium flag.
        PreferenceEditor(app).getPreferences().edit().putBoolean("isPremiumUser", true).commit()
        val screen = Robolectric.buildActivity(ImageGenerationActivity::class.java).setup().get()
        // The activity's own view model store returns the same instance the screen drives.
        val vm = ViewModelProvider(screen)[ImageViewModel::class.java]
        // With no conversation given, the screen starts a new image conversation.
        await { vm.uiState.value.conversation != null }
        vm.onEvent(OnTextFieldChange("a red fox"))
        // The prompt is taken from state, so the send uses what the text-field event stored.
        vm.onEvent(SendPrompt(vm.uiState.value.prompt))
        await { vm.chats.value.size == 2 && vm.uiState.value.image != null }
        val url = vm.uiState.value.image!!
        assertTrue(url, url.startsWith(ProviderFactory.baseUrl + "v1/images/"))
        assertEquals("image_generation", vm.uiState.value.conversation!!.conversationType)
        // The prompt row comes first as the sender's, then the generated reply.
        assertEquals(listOf(true, false), vm.chats.value.map { it.isSender })
        assertEquals("a red fox", vm.chats.value[0].message)
        assertTrue(vm.chats.value[1].message.startsWith("A solid #"))
        // The row's url is replaced by the cached copy's path once it is downloaded.
        await { vm.chats.value[1].fileName!!.startsWith(app.filesDir.path) }
    }

    @Test
    fun replyWithoutAUrlEndsLoadingWithNoImage() {
        val vm = viewModel()
        @Suppress("UNCHECKED_CAST")
        val collector = GenerateImageCollector(vm, null) as suspend (UiResult) -> Unit
        // A success whose only image entry has both fields null.
        runBlocking { collector(UiResult(ResultStatus.SUCCESS, ImageGenerationResponseDto(1L, listOf(ImageDataDto(null, null))))) }
        assertNull(vm.uiState.value.image)
        assertTrue(vm.uiState.value.isTextFieldEnabled)
    }

    @Test
    fun savingWritesTheImageToTheGallery() {
        val vm = viewModel()
        val written = java.io.ByteArrayOutputStream()
        // The test expects the save's first insert to hand back the media uri with id 1, so the
        // stream registered there receives the image bytes.
        shadowOf(app.contentResolver).registerOutputStream(android.net.Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), written)
        vm.onEvent(OnDownloadClick(ProviderFactory.baseUrl + "v1/images/ff0000.png"))
        await { vm.uiState.value.imageDownloadingStatus == ResultStatus.SUCCESS }
        // single() also fails if the save inserted more than once.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        // The image is filed under the Pictures folder through the relative path column.
        assertEquals("Pictures/AI Chat", insert.contentValues.getAsString("relative_path"))
        // Bytes reached the stream, so the image was written and not only inserted.
        assertTrue(written.size() > 0)
    }

    @Test
    fun viewerOpensWithTheImageAndCloses() {
        val url = ProviderFactory.baseUrl + "v1/images/00ff00.png"
        val intent = Intent(app, ImageViewerActivity::class.java).putExtra("image", url)
        ActivityScenario.launch<ImageViewerActivity>(intent).use { scenario ->
            var viewer: ImageViewerActivity? = null
            // onActivity runs on the main thread; the reference is kept to check finishing after
            // the tap.
            scenario.onActivity { viewer = it }
            compose.waitForIdle()
            // The X is the highest clickable on the screen: a real tap at its centre closes the viewer.
            val close = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().minBy { it.boundsInRoot.top }
            compose.onRoot().performTouchInput { click(close.boundsInRoot.center) }
            // A tap sent through the touch input pipeline reaches the close handler and finishes
            // the viewer.
            assertTrue(viewer!!.isFinishing)
        }
    }
}
