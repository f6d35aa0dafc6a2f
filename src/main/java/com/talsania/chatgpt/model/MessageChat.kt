package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Message read from a reply choice; role and content stay null when absent.
 */
@Keep
data class MessageChat(

    @JsonName("role")
    val role: String? = null,

    @JsonName("content")
    val content: String? = null
)
