/*
 * Retrofit service interface: each suspend method is one POST, and Retrofit's generated
 * implementation serializes the body and parses the reply into the declared return type.
 */
package api

import app.chat.message.MessageContent
import com.talsania.chatgpt.data.remote.model.ChatRequestDto
import com.talsania.chatgpt.data.remote.model.FileUploadResponseDto
import com.talsania.chatgpt.data.remote.model.ImageGenerationRequestDto
import com.talsania.chatgpt.data.remote.model.ImageGenerationResponseDto
import com.talsania.chatgpt.data.remote.model.ThreadMessageDto
import com.talsania.chatgpt.model.CompletionResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** The OpenAI-style endpoints the app calls (base URL: app.chat3.ProviderFactory.baseUrl). */
interface ChatApi {
    @POST("v1/chat/completions")
    suspend fun sendChat(@Body request: ChatRequestDto): CompletionResponse

    @POST("v1/images/generations")
    suspend fun generateImage(@Body request: ImageGenerationRequestDto): ImageGenerationResponseDto

    /**
     * Multipart request: the file and a text part named purpose travel as separate form parts.
     */
    @Multipart
    @POST("v1/files")
    suspend fun uploadFile(@Part file: MultipartBody.Part, @Part("purpose") purpose: RequestBody): FileUploadResponseDto

    /**
     * The OpenAI-Beta header selects the Assistants v2 API for this call, and threadId is
     * substituted into the path.
     */
    @Headers("OpenAI-Beta: assistants=v2")
    @POST("v1/threads/{thread_id}/messages")
    suspend fun createMessage(@Path("thread_id") threadId: String, @Body content: MessageContent): ThreadMessageDto
}
