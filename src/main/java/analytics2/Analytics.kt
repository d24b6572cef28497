package analytics2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.gms.internal.measurement.V_2
import com.google.android.gms.internal.measurement.h0_2
import com.google.firebase.analytics.FirebaseAnalytics
import events.AnalyticsEvent
import nu.veldezo.shared.analytics.Analytics.Provider
import tracking.TrackingEvent

public class Analytics(public val analytics: FirebaseAnalytics) {

  /**
   * Each provider listed in the event's third element receives the event once. The first element
   * is the event name, and the second element's params become the bundle entries.
   */
  public fun logEvent(event: AnalyticsEvent) {
    (event.third as List<Provider>).forEach { provider ->
      when (provider) {
        Provider.FIREBASE -> {
          val bundle: Bundle = bundleOf(*(event.second as TrackingEvent).params.toList().toTypedArray())
          val measurement: h0_2 = analytics.a
          measurement.b(V_2(measurement, null, event.first as String, bundle, false, 2))
        }
      }
    }
  }

  public companion object {
    public val providers: List<Provider> = listOf(Provider.FIREBASE)
  }
}
