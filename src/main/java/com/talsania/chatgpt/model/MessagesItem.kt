package com.talsania.chatgpt.model

import androidx.annotation.Keep
import c9.JsonName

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
