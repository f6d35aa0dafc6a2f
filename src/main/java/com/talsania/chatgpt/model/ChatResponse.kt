package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Chat reply; all fields nullable with null defaults, so absent JSON keys leave them null.
 * Property is objectt because object is a Kotlin keyword.
 */
@Keep
data class ChatResponse(

    @JsonName("created")
    val created: Int? = null,

    @JsonName("usage")
    val usage: UsageChat? = null,

    @JsonName("id")
    val id: String? = null,

    @JsonName("choices")
    val choices: List<ChoicesChatItem?>? = null,

    @JsonName("object")
    val objectt: String? = null
)
