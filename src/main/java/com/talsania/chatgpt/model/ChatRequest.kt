/*
 * Request body that Gson turns into JSON with "messages" and "model" keys.
 */
package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatRequest(
    @SerializedName("messages")
    val messages: List<MessagesItem?>? = null,

    @SerializedName("model")
    val model: String? = null
)
