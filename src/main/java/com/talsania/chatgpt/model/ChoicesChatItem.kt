package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * One reply choice; index, finish reason and message may each be missing and stay null.
 */
@Keep
data class ChoicesChatItem(

    @JsonName("finish_reason")
    val finishReason: String? = null,

    @JsonName("index")
    val index: Int? = null,

    @JsonName("message")
    val message: MessageChat? = null
)
