/*
 * Token counts parsed from the "usage" object. Each stays null when its key is missing from the
 * JSON.
 */
package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UsageChat(

    @SerializedName("completion_tokens")
    val completionTokens: Int? = null,

    @SerializedName("prompt_tokens")
    val promptTokens: Int? = null,

    @SerializedName("total_tokens")
    val totalTokens: Int? = null
)
