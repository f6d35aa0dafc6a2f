package com.talsania.chatgpt.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Body of POST v1/chat/completions. */
@Keep
data class ChatRequestDto(
    @SerializedName("model") val model: String,
    @SerializedName("messages") val message: List<MessagesItemDto>
)

/** One message of a chat request: role "user" or "assistant". */
@Keep
data class MessagesItemDto(@SerializedName("role") val role: String, @SerializedName("content") val content: String)

/** Body of POST v1/images/generations. */
@Keep
data class ImageGenerationRequestDto(@SerializedName("prompt") val prompt: String)

/** Reply of POST v1/images/generations. */
@Keep
data class ImageGenerationResponseDto(
    @SerializedName("created") val created: Long? = null,
    @SerializedName("data") val data: List<ImageDataDto>? = null
)

/**
 * One generated image; both fields default to null when the reply omits them. SerializedName fixes
 * the JSON keys, so renaming a property keeps the wire format, and Keep stops shrinking from
 * stripping the fields Gson fills by reflection.
 */
@Keep
data class ImageDataDto(@SerializedName("url") val url: String? = null, @SerializedName("revised_prompt") val revised_prompt: String? = null)

/** Reply of POST v1/files. */
@Keep
data class FileUploadResponseDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("filename") val filename: String? = null,
    @SerializedName("purpose") val purpose: String? = null
)

/** Reply of POST v1/threads/{id}/messages. */
@Keep
data class ThreadMessageDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("thread_id") val threadId: String? = null,
    @SerializedName("role") val role: String? = null
)
