/*
 * Role and content pair sent in the request's "messages" list.
 */
package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessagesItem(

    @SerializedName("role")
    val role: String? = null,

    @SerializedName("content")
    val content: String? = null
)
