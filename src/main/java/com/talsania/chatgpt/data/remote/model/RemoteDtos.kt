package com.talsania.chatgpt.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/** Body of POST v1/chat/completions. */
@Keep
data class ChatRequestDto(
    @JsonName("model") val model: String,
    @JsonName("messages") val message: List<MessagesItemDto>
)

/** One message of a chat request: role "user" or "assistant". */
@Keep
data class MessagesItemDto(@JsonName("role") val role: String, @JsonName("content") val content: String)

/** Body of POST v1/images/generations. */
@Keep
data class ImageGenerationRequestDto(@JsonName("prompt") val prompt: String)

/** Reply of POST v1/images/generations. */
@Keep
data class ImageGenerationResponseDto(
    @JsonName("created") val created: Long? = null,
    @JsonName("data") val data: List<ImageDataDto>? = null
)

@Keep
data class ImageDataDto(@JsonName("url") val url: String? = null, @JsonName("revised_prompt") val revised_prompt: String? = null)

/** Reply of POST v1/files. */
@Keep
data class FileUploadResponseDto(
    @JsonName("id") val id: String? = null,
    @JsonName("filename") val filename: String? = null,
    @JsonName("purpose") val purpose: String? = null
)

/** Reply of POST v1/threads/{id}/messages. */
@Keep
data class ThreadMessageDto(
    @JsonName("id") val id: String? = null,
    @JsonName("thread_id") val threadId: String? = null,
    @JsonName("role") val role: String? = null
)
