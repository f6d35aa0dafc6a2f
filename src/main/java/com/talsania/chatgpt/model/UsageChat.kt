package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Token counts from a chat reply; each stays null when the key is absent.
 */
@Keep
data class UsageChat(

    @JsonName("completion_tokens")
    val completionTokens: Int? = null,

    @JsonName("prompt_tokens")
    val promptTokens: Int? = null,

    @JsonName("total_tokens")
    val totalTokens: Int? = null
)
