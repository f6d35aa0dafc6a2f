/*
 * Gson target with the same fields as ChatResponse plus "model", reusing ChoicesChatItem and
 * UsageChat for the nested objects.
 */
package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CompletionResponse(

    @SerializedName("created")
    val created: Int? = null,

    @SerializedName("usage")
    val usage: UsageChat? = null,

    @SerializedName("model")
    val model: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("choices")
    val choices: List<ChoicesChatItem?>? = null,

    @SerializedName("object")
    val objectt: String? = null
)
