/*
 * Shows the subscription paywall and runs its purchase flow. onCreate builds a BillingController
 * for the yearly, monthly and weekly subscription ids and registers this activity as its purchase
 * listener. Loaded product details fill the yearly and weekly price labels, and the yearly trial
 * length is turned into readable text. A purchase or restore sets the "isPremiumUser" preference;
 * a purchase also restarts the app at SplashActivity. Back navigation depends on the
 * "isFromSplash" extra: it either opens MainActivity or may show an interstitial ad before
 * closing.
 */
package com.talsania.chatgpt.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.AdManager
import app.analytics.AppLogger
import app.bridge.BillingController
import app.chat.SubscriptionViewModel
import app.chat.flow.ProductDetails
import app.chat.flow.Purchase
import app.chat.flow.PurchaseListener
import app.databinding.ActivityBinding
import app.listeners.InjectingActivity
import app.prefs.PreferenceEditor
import com.talsania.chatgpt.MyApp
import com.talsania.chatgpt.R
import java.time.Period
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Acts as its own PurchaseListener, so the billing callbacks below reach it only after onCreate
 * registers it with the client wrapper.
 */
class SubscriptionActivity : InjectingActivity(5), PurchaseListener {

    private lateinit var binding: ActivityBinding
    private lateinit var billingManager: BillingController

    /**
     * Read from the launching intent in onCreate. It chooses the back-press path and whether an
     * interstitial is preloaded.
     */
    private var isFromSplash = false

    @Inject
    lateinit var adsManager: AdManager

    @Inject
    lateinit var sharedPrefHelper: PreferenceEditor
    private val viewModel: SubscriptionViewModel by viewModels()
    /**
     * Only the purchase button reads this. If it equals none of the three product-id strings, a
     * click launches nothing.
     */
    private var selectedPlanId = "gpt_yearly"
    /**
     * Set only when a yearly pricing phase is "Free" and has a billing period. It holds the trial
     * text, for example "<duration> <trial>, <auto_renewable>".
     */
    var priceText: String = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onPurchaseFailed() {
        Log.e("SubscriptionActivity", "onPurchaseFailed called")
    }

    /**
     * Sets the premium flag but, unlike a purchase, shows no toast and stays on this screen.
     */
    override fun onSubscriptionRestored(purchase: Purchase) {
        Log.e("SubscriptionActivity", "onSubscriptionRestored called")
        sharedPrefHelper.getPreferences().edit().putBoolean("isPremiumUser", true)
            .apply()
    }

    override fun onSubscriptionPurchased(purchase: Purchase) {
        Log.e("SubscriptionActivity", "onSubscriptionPurchased called")
        sharedPrefHelper.getPreferences().edit().putBoolean("isPremiumUser", true)
            .apply()
        Toast.makeText(this, "Congratulations, purchased successfully", Toast.LENGTH_SHORT).show()
        AppLogger.logEvent(this, "subscription_purchased")
        // Leaves the paywall only after the flag write and the analytics event.
        mainSplashObserver()
    }

    private fun mainSplashObserver() {
        val intent = Intent(this, SplashActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK removes every existing activity, this one
            // included, so Back cannot return to the paywall.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    override fun onProductDetailsLoaded(products: Map<String, ProductDetails>) {
        // Matches each key against the product-id resources. Keys that match neither branch,
        // including the monthly id, set no label.
        for (keys in products) {
            AppLogger.log("SubscriptionActivity", "key : ${keys.key}")
            AppLogger.log("SubscriptionActivity", "title : ${keys.value.title}")
            AppLogger.log("SubscriptionActivity", "price : ${keys.value.offers}")
            AppLogger.log("SubscriptionActivity", "description : ${keys.value.description}")
            when (keys.key) {
                getString(R.string.yearly_product_id) -> {
                    // Visits every phase of every yearly offer. A phase whose formatted price is
                    // exactly "Free" counts as the trial, and any other phase writes the yearly
                    // label, so the last non-free phase visited decides the label.
                    keys.value.offers?.forEach { offer ->
                        offer.pricingPhases.forEach { phase ->
                            if (phase.formattedPrice == "Free") {
                                binding.trialLayout.visibility = View.VISIBLE
                                // Null when the phase has no billing period, and then priceText is
                                // left unchanged.
                                val durationDays = phase.billingPeriod?.let { duration ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // Period.parse keeps weeks as days, so "P1W" gives days=7.
                                        // It throws on text that is not an ISO-8601 period, and
                                        // nothing here catches that.
                                        val period = Period.parse(duration)
                                        val stringBuilder = StringBuilder()
                                        if (period.years > 0) {
                                            stringBuilder.append("${period.years} year${if (period.years > 1) "s" else ""} ")
                                        }
                                        if (period.months > 0) {
                                            stringBuilder.append("${period.months} month${if (period.months > 1) "s" else ""} ")
                                        }
                                        // Splits days into weeks and leftover days. For example,
                                        // 10 days becomes "1 week 3 days" and 7 becomes "1 week".
                                        // Six days or fewer give no week part.
                                        if (period.days > 6) { // Assuming days >= 7 are converted to weeks
                                            stringBuilder.append("${period.days / 7} week${if (period.days / 7 > 1) "s" else ""} ")
                                        }
                                        if (period.days % 7 > 0) { // Remaining days after full weeks
                                            stringBuilder.append("${period.days % 7} day${if (period.days % 7 > 1) "s" else ""}")
                                        }
                                        stringBuilder.toString().trim()
                                    } else {
                                        // Fallback: Parse ISO 8601 format manually
                                        val regex =
                                            Pattern.compile("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?")
                                        // Used below API 26, where java.time is not available.
                                        // matches() needs the whole string to fit. Weeks are kept
                                        // as written, so "P10D" gives "10 days" here but "1 week 3
                                        // days" on newer devices. "P" alone matches with every
                                        // count zero and gives an empty string.
                                        val matcher = regex.matcher(duration)
                                        if (matcher.matches()) {
                                            val years = matcher.group(1)?.toIntOrNull() ?: 0
                                            val months = matcher.group(2)?.toIntOrNull() ?: 0
                                            val weeks = matcher.group(3)?.toIntOrNull() ?: 0
                                            val days = matcher.group(4)?.toIntOrNull() ?: 0
                                            val stringBuilder = StringBuilder()
                                            if (years > 0) {
                                                stringBuilder.append("$years year${if (years > 1) "s" else ""} ")
                                            }
                                            if (months > 0) {
                                                stringBuilder.append("$months month${if (months > 1) "s" else ""} ")
                                            }
                                            if (weeks > 0) {
                                                stringBuilder.append("$weeks week${if (weeks > 1) "s" else ""} ")
                                            }
                                            if (days > 0) {
                                                stringBuilder.append("$days day${if (days > 1) "s" else ""}")
                                            }
                                            stringBuilder.toString().trim()
                                        } else {
                                            "Unknown period"
                                        }
                                    }
                                }
                                // "Unknown period" is not null, so it still ends up in priceText.
                                if (durationDays != null) {
                                    priceText =
                                        durationDays + " " + getString(R.string.trial) + ", " + getString(
                                            R.string.auto_renewable
                                        )
                                }

                            } else {
                                val period = getString(R.string.year_)
                                // Built from the store's formatted price followed by " / " and the
                                // year_ resource string.
                                val price = "${phase.formattedPrice} / $period"
                                binding.yearlyPriceText.text = price
                            }
                        }
                    }

                }

                getString(R.string.weekly_product_id) -> {
                    // Uses only the last phase of the last offer, so any earlier trial phase is
                    // not shown. If any step of the chain is null, the label keeps its layout
                    // text.
                    keys.value.offers?.lastOrNull()?.pricingPhases?.lastOrNull()?.formattedPrice?.let { price ->
                        val period = getString(R.string.week_)
                        val price = "$price / $period"
                        binding.weeklyPriceText.text = price
                    }
                }
            }
        }
    }

    /**
     * The close button also calls this, so both paths follow the same rules.
     */
    override fun onBackPressed() {
        if (!isFromSplash) {
            val backPressRemote = viewModel.getBackPressRemote()
            // Once the count from the view model reaches the remote threshold, an interstitial is
            // requested. All three callbacks finish, so the screen closes however the ad turns
            // out.
            if (viewModel.getBackPressAppOpenCount() >= backPressRemote) {
                adsManager.showInterstitial(this, "subscription_back_press", {
                    finish()
                }, {
                    finish()
                }, {
                    finish()
                })
            } else {
                // Below the threshold, increments "OTHER_REMOTE_SAVED" (starting from 0 when
                // absent) and then closes.
                sharedPrefHelper.getPreferences().edit()
                    .putLong(
                        "OTHER_REMOTE_SAVED",
                        sharedPrefHelper.getPreferences().getLong(
                            "OTHER_REMOTE_SAVED", 0
                        ) + 1
                    ).apply()
                finish()
            }
        } else {
            // When opened from the splash there is nothing behind this screen, so Back starts
            // MainActivity first.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system-bar insets so the content is not drawn under the status or
        // navigation bars. The insets are returned so they still reach child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        AppLogger.logEvent(this, "subscription_activity_created")
        // Must be read before the ad-preload check below, which depends on it.
        isFromSplash = intent.getBooleanExtra("isFromSplash", false)
        binding.underlinedText.paintFlags = binding.underlinedText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        val emptyList = listOf("")
        billingManager = BillingController(
            context = this,
            nonConsumables = emptyList,
            consumables = emptyList,
            subscriptions = listOf(
                getString(R.string.yearly_product_id),
                getString(R.string.monthly_product_id),
                getString(R.string.weekly_product_id)
            )
        )
        // Without this call, none of the purchase, restore or product-detail callbacks above would
        // reach this activity.
        billingManager.getClientWrapper().addSubscriptionPurchaseListener(this)
        if (!isFromSplash) {
            // Preloads an interstitial only on the non-splash path, which is where a back press
            // may show one, and only when MyApp holds no ad yet.
            if (((applicationContext) as MyApp).getInterstitialAd() == null) {
                adsManager.loadInterstitial(applicationContext)
            }
        }
        binding.closeButton.setOnClickListener {
            onBackPressed()
        }
        binding.restoreText.setOnClickListener {
        }

        binding.underlinedText.setOnClickListener {
            AppLogger.logEvent(this, "subscription_view")
        }

        binding.purchaseButton.setOnClickListener {
            // All three branches make the same call. The when only filters out values that are not
            // one of the three product ids.
            when (selectedPlanId) {
                getString(R.string.weekly_product_id) -> {
                    billingManager.launchPurchase(this,
                        selectedPlanId
                    )
                }

                getString(R.string.monthly_product_id) -> {
                    billingManager.launchPurchase(this,
                        selectedPlanId
                    )
                }

                getString(R.string.yearly_product_id) -> {
                    billingManager.launchPurchase(this,
                        selectedPlanId
                    )
                }
            }
        }

        // The switch only logs which price view is chosen; it changes no label or plan.
        binding.priceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                AppLogger.logEvent(this, "subscription_in_app_price")
            } else {
                AppLogger.logEvent(this, "subscription_default_price")
            }
        }

        // Each footer row opens its ValueConstants link through Utils.web.
        binding.privacyPolicyLayout.setOnClickListener {
            Utils.web(this, ValueConstants.privacyPolicyLink)
        }

        binding.termsLayout.setOnClickListener {
            Utils.web(this, ValueConstants.termsOfUseLink)
        }

        binding.aboutUsLayout.setOnClickListener {
            Utils.web(this, ValueConstants.aboutUs)
        }
    }
}
