package app.chat.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/** Body of POST v1/threads/{id}/messages: a user message. */
@Keep
data class MessageContent(@JsonName("content") val content: String, @JsonName("role") val role: String = "user")
