package app.chat

import androidx.lifecycle.ViewModel
import app.prefs.PreferencesManager
import app.prefs.RepositoryHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The paywall's view model: when the back press shows an interstitial. */
class SubscriptionViewModel(
    val preferencesRepository: PreferencesManager,
    val remoteConfigRepository: RepositoryHolder
) : ViewModel() {
    /** Back presses before the interstitial, from remote config (0 when nothing is fetched). */
    fun getBackPressRemote(): Long =
        FirebaseRemoteConfig.getInstance().getString("subscription_back_press").toLongOrNull() ?: 0L

    /** Back presses counted since the last interstitial. */
    fun getBackPressAppOpenCount(): Long =
        preferencesRepository.localPreferences.preferenceEditor.getPreferences().getLong("OTHER_REMOTE_SAVED", 0L)
}
