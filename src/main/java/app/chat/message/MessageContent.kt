package app.chat.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Body of POST v1/threads/{id}/messages: a user message. */
@Keep
data class MessageContent(@SerializedName("content") val content: String, @SerializedName("role") val role: String = "user")
