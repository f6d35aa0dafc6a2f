package app.chat

import app.chat.send.SendChatUseCase
import app.chat.store.ChatDataHelper
import com.talsania.chatgpt.data.remote.model.ChatRequestDto
import app.result.ResultStatus
import app.result.UiResult
import app.data.ChatEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChatViewModel.chatRequest(chatRequest: ChatRequestDto) {
    val sendResult = (dependencies.secondary as ChatDataHelper).let { dependency ->
        SendChatUseCase(dependency, chatRequest)
    }

    // The send flow's results (LOADING, then SUCCESS or ERROR) go to the chat collector.
    sendResult().collect(chatCollector(this))
}

/** Saves a reply, spends a coin of a free user for it, and posts every result to the screen. */
internal fun chatCollector(viewModel: ChatViewModel) = FlowCollector<UiResult> { result ->
    if (result.status == ResultStatus.SUCCESS) {
        viewModel.saveChat((result.data as ChatEntity).message, false, "")
        if (!viewModel.preferencesRepository.getFlag("isPremiumUser")) {
            ScopeHolder.preferences(viewModel.dependencies).edit().putInt("user_coins", viewModel.getUserCoins() - 1).apply()
        }
    }
    viewModel.state.postValue(result)
}
