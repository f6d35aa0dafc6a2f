package api

import app.chat.send.SendChatUseCase
import app.chat.store.ChatDataHelper
import app.chat3.ServiceHolder
import app.result.ResultStatus
import com.talsania.chatgpt.data.remote.model.ChatRequestDto
import com.talsania.chatgpt.data.remote.model.MessagesItemDto
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class ChatApiTest {
    // The app's ChatApi, built as AppComponent builds it from ServiceHolder's Retrofit.
    private val api get() = (ServiceHolder.provider.value as Retrofit).create(ChatApi::class.java)

    @Test
    fun chatReplyIsComputedFromTheMessagesSent() {
        val history = listOf(MessagesItemDto("user", "hello there"), MessagesItemDto("assistant", "hi"), MessagesItemDto("user", "red green blue"))
        val reply = runBlocking { api.sendChat(ChatRequestDto("gpt-4o-mini", history)) }
        val text = reply.choices!!.first()!!.message!!.content!!
        assertTrue(text, text.contains("\"red green blue\"") && text.contains("3 message(s)") && text.endsWith("blue green red"))
        assertEquals("gpt-4o-mini", reply.model)
    }

    @Test
    fun errorStatusEndsTheSendAsAnErrorResult() {
        val results = runBlocking { SendChatUseCase(ChatDataHelper(6, api, null), ChatRequestDto("gpt-4o", emptyList()))().toList() }
        assertEquals(listOf(ResultStatus.LOADING, ResultStatus.ERROR), results.map { it.status })
        assertTrue(results.last().error, results.last().error!!.contains("400"))
    }
}
