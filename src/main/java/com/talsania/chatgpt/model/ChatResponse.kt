/*
 * Gson parses a chat reply into this class. Every field is nullable with a null default, so any
 * key missing from the JSON stays null.
 */
package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatResponse(

    @SerializedName("created")
    val created: Int? = null,

    @SerializedName("usage")
    val usage: UsageChat? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("choices")
    val choices: List<ChoicesChatItem?>? = null,

    @SerializedName("object")
    val objectt: String? = null
)
