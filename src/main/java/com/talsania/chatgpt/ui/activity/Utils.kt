/*
 * Opens a url with an ACTION_VIEW intent, which Android hands to an app that can show it, and
 * holds three page addresses as compile-time string constants.
 */
package com.talsania.chatgpt.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri

object Utils {
    /** Opens the url in the browser. */
    fun web(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

object ValueConstants {
    const val privacyPolicyLink = "https://app-policy.example/privacy-policy.html"
    const val termsOfUseLink = "https://app-policy.example/terms-of-use.html"
    const val aboutUs = "https://app-policy.example/about-us.html"
}
