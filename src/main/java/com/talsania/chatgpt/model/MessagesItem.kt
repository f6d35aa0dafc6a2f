package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Outgoing message in a request list; role and content default to null.
 */
@Keep
data class MessagesItem(

    @JsonName("role")
    val role: String? = null,

    @JsonName("content")
    val content: String? = null
)
