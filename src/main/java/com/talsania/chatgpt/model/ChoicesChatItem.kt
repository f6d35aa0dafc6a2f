/*
 * One entry of a response's "choices" list, holding the returned message, its finish reason and
 * its index.
 */
package com.talsania.chatgpt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChoicesChatItem(

    @SerializedName("finish_reason")
    val finishReason: String? = null,

    @SerializedName("index")
    val index: Int? = null,

    @SerializedName("message")
    val message: MessageChat? = null
)
