/*
 * Runs SendChatUseCase under Robolectric against the remote data source that the app component
 * creates, collecting every emitted result into a list. One test checks the reply text built from
 * a three-message history. The other checks that an empty history ends with an error result.
 */
package api

import androidx.test.core.app.ApplicationProvider
import app.chat.send.SendChatUseCase
import app.result.ResultStatus
import com.talsania.chatgpt.MyApp
import app.data.ChatEntity
import com.talsania.chatgpt.data.remote.model.ChatRequestDto
import com.talsania.chatgpt.data.remote.model.MessagesItemDto
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatApiTest {
    @Test
    fun replyIsComputedFromTheMessagesSent() {
        val remote = ApplicationProvider.getApplicationContext<MyApp>().component.createRemoteDataSource()
        val history = listOf(MessagesItemDto("user", "hello there"), MessagesItemDto("assistant", "hi"), MessagesItemDto("user", "red green blue"))
        // Only the last emission, the final result, is checked.
        val reply = runBlocking { SendChatUseCase(remote, ChatRequestDto("gpt-4o-mini", history))().toList() }.last()
        val text = (reply.data as ChatEntity).message
        // The text must contain the last user message in quotes and end with its words reversed:
        // "red green blue" gives "blue green red". The text itself is the assertion message.
        assertTrue(text, reply.status == ResultStatus.SUCCESS && text.contains("\"red green blue\"") && text.endsWith("blue green red"))
    }

    @Test
    fun errorStatusEndsTheSendAsAnErrorResult() {
        // The app's remote data source (its ChatApi), as AppComponent builds it.
        val remote = ApplicationProvider.getApplicationContext<MyApp>().component.createRemoteDataSource()
        // With no messages, exactly two results are expected, LOADING and then ERROR, with no
        // SUCCESS in between.
        val results = runBlocking { SendChatUseCase(remote, ChatRequestDto("gpt-4o", emptyList()))().toList() }
        assertEquals(listOf(ResultStatus.LOADING, ResultStatus.ERROR), results.map { it.status })
        assertTrue(results.last().error, results.last().error!!.contains("400"))
    }
}
