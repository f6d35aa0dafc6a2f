/*
 * Role and content pair read from each choice's "message" JSON object.
 */
package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageChat(

    @SerializedName("role")
    val role: String? = null,

    @SerializedName("content")
    val content: String? = null
)
