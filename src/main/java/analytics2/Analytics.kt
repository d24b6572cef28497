package analytics2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsEvent
import nu.veldezo.shared.analytics.Analytics.Provider

public class Analytics(public val firebaseAnalytics: FirebaseAnalytics) {

  /**
   * Each provider listed in the event's providers receives the event once. The event name is the
   * logged name, and the params of its properties become the bundle entries.
   */
  public fun track(event: AnalyticsEvent) {
    event.providers.forEach { provider ->
      when (provider) {
        Provider.FIREBASE -> {
          @Suppress("UNCHECKED_CAST")
          val params = event.properties.getParams() as Map<String, Any?>
          val bundle: Bundle = bundleOf(*params.toList().toTypedArray())
          firebaseAnalytics.logEvent(event.name, bundle)
        }
      }
    }
  }

  public fun setUserId(id: String?) {
    firebaseAnalytics.setUserId(id)
  }

  public companion object {
    public val providers: List<Provider> = listOf(Provider.FIREBASE)
  }
}
