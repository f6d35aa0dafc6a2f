/*
 * Checks the chat view model's image path under Robolectric. The first test saves an
 * image_generation conversation, sends a prompt through the send coroutine, then polls both the
 * view model's image state and the conversation's saved chats until the generated url and the
 * reply row appear. The second feeds a success result that has no url straight into the image
 * handler and checks that loading ends without an image and with the text field enabled again.
 */
package app.chat

import android.os.Looper.getMainLooper
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import app.chat.store.ConversationQuery
import app.chat3.ProviderFactory
import app.data.ChatEntity
import app.data.ConversationEntity
import app.di.BindingProvider
import app.result.ResultStatus
import app.result.UiResult
import com.talsania.chatgpt.data.remote.model.ImageDataDto
import com.talsania.chatgpt.data.remote.model.ImageGenerationResponseDto
import com.talsania.chatgpt.MyApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatImageConversationTest {
    @Test
    fun aMessageInAnImageConversationGetsTheGeneratedImageSaved() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        val vm = BindingProvider(app.component, 0, 1).get() as ChatViewModel
        val db = ScopeHolder.database(vm.dependencies)
        // Saved before sending, so the send runs inside an existing image conversation whose id it
        // can use.
        val id = runBlocking { ScopeHolder.insertConversation(vm.dependencies, ConversationEntity("image_generation", 1L)) }
        // Setting the value directly works because Robolectric runs the test on the main looper's
        // thread.
        vm.conversationIdLiveData.value = id
        runBlocking { SendChatCoroutine(vm, "a blue whale", "", emptyList(), null).invoke(this) }
        @Suppress("UNCHECKED_CAST")
        fun chats() = runBlocking { performSuspending(db, true, false, ConversationQuery(id, 2)) as List<ChatEntity> }
        // Polls up to 400 times, 25 ms apart (about ten seconds), idling the main looper so the
        // image state updates; a hit returns from the test and running out falls through to fail.
        repeat(400) {
            shadowOf(getMainLooper()).idle()
            val url = vm.imageState.value.image
            val reply = chats().getOrNull(1)
            if (url != null && reply != null) {
                assertTrue(url, url.startsWith(ProviderFactory.baseUrl + "v1/images/"))
                assertEquals("a blue whale", chats()[0].message)
                assertTrue(reply.message.startsWith("A solid #"))
                // The reply keeps the url until its cached copy's path replaces it.
                assertTrue(reply.fileName, reply.fileName == url || reply.fileName!!.startsWith(app.filesDir.path))
                return
            }
            Thread.sleep(25)
        }
        fail("no image reply saved")
    }

    @Test
    fun anImageReplyWithoutAUrlEndsLoadingWithNoImage() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        val vm = BindingProvider(app.component, 0, 1).get() as ChatViewModel
        @Suppress("UNCHECKED_CAST")
        val handler = GenerateImageHandler(vm, null) as suspend (UiResult) -> Unit
        // The response's only image entry has no url, so there is nothing to show.
        runBlocking { handler(UiResult(ResultStatus.SUCCESS, ImageGenerationResponseDto(1L, listOf(ImageDataDto(null, "a cat"))))) }
        assertNull(vm.imageState.value.image)
        assertTrue(vm.imageState.value.isTextFieldEnabled)
    }
}
