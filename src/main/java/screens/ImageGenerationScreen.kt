/*
 * Shows the image generation screen. It picks the given view model or one scoped to the current
 * owner, and collects its uiState and chats flows as Compose state. One effect, keyed on the
 * conversation, runs ChatLoader, then StoragePermissionCheck, then loadChats in that order. The
 * Scaffold passes the collected state, the context, the view model and a permission launcher into
 * ImageGenerationContent.
 */
package screens

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.ImageViewModel
import app.data.ConversationEntity
import app.image.ChatLoader
import app.image.ImageGenerationContent
import app.image.StateUpdateHandler
import app.image.StoragePermissionCheck
import kotlinx.coroutines.CoroutineScope

/** The image generation screen: loads (or starts) the conversation and shows ImageGenerationContent in a Scaffold. */
object ImageGenerationScreen {
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun Content(conversation: ConversationEntity?, imageViewModel: ImageViewModel? = null, onBack: Function0<*>) {
        // When no view model is passed, viewModel() returns the one kept by the current
        // ViewModelStoreOwner, so it survives recomposition and configuration change.
        val vm = imageViewModel ?: viewModel<ImageViewModel>()
        val context = LocalContext.current
        val state = vm.uiState.collectAsState()
        val chats = vm.chats.collectAsState()
        // The permission result, true or false, goes to StateUpdateHandler(vm, 0); the launcher is
        // handed down so content can request a permission.
        val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), StateUpdateHandler(vm, 0) as (Boolean) -> Unit)
        // The block restarts only when conversation changes. Each step is awaited before the next
        // starts, so loadChats runs after the other two finish.
        LaunchedEffect(conversation) {
            (ChatLoader(vm, conversation, null) as suspend CoroutineScope.() -> Unit)(this)
            (StoragePermissionCheck(vm, context, null) as suspend CoroutineScope.() -> Unit)(this)
            vm.loadChats()
        }
        // Intercepts system back so onBack runs in place of the default back behaviour.
        BackHandler { onBack.invoke() }
        Scaffold(Modifier.fillMaxSize()) { padding: PaddingValues ->
            ImageGenerationContent(state, context, vm, permissionLauncher, chats).invoke(padding, currentComposer, 0)
        }
    }
}
