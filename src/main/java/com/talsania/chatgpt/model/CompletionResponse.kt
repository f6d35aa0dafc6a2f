package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Completion reply; every field nullable and null by default. The JSON key object maps to objectt
 * since object is reserved in Kotlin.
 */
@Keep
data class CompletionResponse(

    @JsonName("created")
    val created: Int? = null,

    @JsonName("usage")
    val usage: UsageChat? = null,

    @JsonName("model")
    val model: String? = null,

    @JsonName("id")
    val id: String? = null,

    @JsonName("choices")
    val choices: List<ChoicesChatItem?>? = null,

    @JsonName("object")
    val objectt: String? = null
)
