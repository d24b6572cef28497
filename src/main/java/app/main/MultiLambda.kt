/*
 * Bundles many unrelated one-argument bodies into a single Function1, whose behaviour is fixed by
 * the case index given at construction. invoke casts its argument to the type that case expects
 * and returns a value. It returns Unit for bodies that only have side effects, and 0 for an index
 * with no case. The cases log errors, clear recycler adapters on view bindings, register Koin
 * definitions, read lists out of caches with empty fallbacks, write preferences and build chart
 * paddings. Passing an argument of the wrong type for a case throws ClassCastException at that
 * case's cast.
 */
package app.main

import android.view.View
import android.widget.Checkable
import androidx.core.content.edit
import auth.AuthApi
import auth.LocationApi
import app.binding.TrackingService
import com.garvizo.close.channel.sdk.CloseChannelError
import dao.UserDao
import features.FeatureRegistry
import nu.veldezo.event_core.databinding.FragmentNotificationsBinding
import nu.veldezo.event_core.databinding.ParticipantDetailAfterBinding
import nu.veldezo.event_core.databinding.ParticipantDetailDuringBinding
import app.event.model.NotificationsCache
import app.event.model.ParticipantSplits
import app.event.model.UnitType
import app.dispatch2.DefinitionLambda
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.global.Feature
import nu.veldezo.sportid.data.db.SportIdDatabase
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.extensions.putPair
import app.registration.RegistrationViewModel
import app.settings2.AppPreferences
import app.logging.Log2
import app.tracking.TrackingData
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayerPadding

/** Several one-argument lambda bodies, selected by [caseIndex]. */
class MultiLambda(val caseIndex: Int) : Function1<Any?, Any> {

    /**
     * These locals are shared defaults. collection starts as an empty list and is returned in
     * place of any null list, and boolean starts true and is cleared only by case 16.
     */
    override fun invoke(p1: Any?): Any {
        val empty: Collection<Any?> = emptyList()
        var boolean: Boolean = true
        val fallbackUnit: Unit = Unit
        var collection: Collection<Any?> = empty
        when (caseIndex) {
            0 -> {
                p1 as CloseChannelError
                Log2.log("Close Channel SDK", "Error:${p1}")
                return fallbackUnit
            }
            1 -> {
                p1 as Boolean
                Log2.d("register push - isPushEnabled:${p1}")
                return fallbackUnit
            }
            2 -> {
                // Returns the whole text the regex matched, and case 19 is identical.
                return (p1 as MatchResult).value
            }
            3 -> {
                p1 as FragmentNotificationsBinding
                // Drops the recycler's adapter so that the binding no longer holds it.
                p1.recycler.adapter = null
                return fallbackUnit
            }
            4 -> {
                // A null cache or a null notifications list yields the shared empty list, so this
                // case never returns null.
                val items = (p1 as NotificationsCache?)?.notifications
                if (items != null) collection = items
                return collection
            }
            5 -> {
                // All four paddings are zero here, while case 7 uses the constructor's defaults
                // instead.
                return CartesianLayerPadding(0f, 0f, 0f, 0f)
            }
            6 -> {
                // The greatest common divisor of the layers' x deltas (1.0 with no layers).
                return (p1 as CartesianChartModel).getXDeltaGcd()
            }
            7 -> {
                return CartesianLayerPadding()
            }
            8 -> {
                // Flips the feature. An enabled one is removed from the stored list and from the
                // registry overrides, and a disabled one is added to both. The preference is
                // rewritten only when the list changes, and the list is joined with ';', e.g.
                // turning off enabled A when the list holds A and B stores only B.
                p1 as Feature
                if (p1.isEnabled()) {
                    if (AppPreferences.enabledFeatures.contains(p1)) {
                        val features = AppPreferences.enabledFeatures.toMutableList()
                        features.remove(p1)
                        AppPreferences.defaultPreferences.edit {
                            putPair("enabled_features" to features.joinToString(";"))
                        }
                    }
                    FeatureRegistry.overrides.remove(p1)
                } else {
                    if (!AppPreferences.enabledFeatures.contains(p1)) {
                        val features = AppPreferences.enabledFeatures.toMutableList()
                        features.add(p1)
                        AppPreferences.defaultPreferences.edit {
                            putPair("enabled_features" to features.joinToString(";"))
                        }
                    }
                    FeatureRegistry.overrides.add(p1)
                }
                return fallbackUnit
            }
            9 -> {
                // Registers two factory definitions on the given module, so each lookup creates a
                // new instance.
                val module = p1 as Module
                module.factory(definition = DefinitionLambda(15) as Definition<RegistrationViewModel>)
                module.factory(definition = DefinitionLambda(16) as Definition<TrackingService>)
                return fallbackUnit
            }
            10 -> {
                val module = p1 as Module
                module.factory(definition = DefinitionLambda(13) as Definition<AuthApi>)
                module.factory(definition = DefinitionLambda(14) as Definition<LocationApi>)
                return fallbackUnit
            }
            11 -> {
                val module = p1 as Module
                // Both definitions are qualified with named("sport_id"), so they are looked up
                // separately from unqualified Moshi or Retrofit definitions. The Retrofit
                // definition is a single, which gives one shared instance.
                module.factory(named("sport_id"), DefinitionLambda(17) as Definition<Moshi>)
                module.single(named("sport_id"), definition = DefinitionLambda(18) as Definition<Retrofit>)
                return fallbackUnit
            }
            12 -> {
                val module = p1 as Module
                // Both are single definitions, so one instance of each is shared for the module's
                // lifetime.
                module.single(definition = DefinitionLambda(9) as Definition<SportIdDatabase>)
                module.single(definition = DefinitionLambda(10) as Definition<UserDao>)
                return fallbackUnit
            }
            13 -> {
                // A null argument or null splits falls back to the empty list, and case 27 is
                // identical.
                val participantSplits = p1 as ParticipantSplits?
                return (participantSplits?.splits ?: collection)
            }
            14 -> {
                val poiCache = p1 as PoiCache?
                return (poiCache?.pois ?: collection)
            }
            15 -> {
                // Concatenates the pair with the second list first, e.g. first [a, b] and second
                // [c] give [c, a, b]. A null side adds nothing.
                val pair = p1 as Pair<*, *>
                val first = pair.first as List<Any?>?
                val second = pair.second as List<Any?>?
                return buildList {
                    addAll(second ?: collection)
                    addAll(first ?: collection)
                }
            }
            16 -> {
                // Returns true only when TRACX_PLUS is enabled and the participant's tracxPlus is
                // true. A null profile or participant gives false.
                p1 as Profile?
                if (Feature.TRACX_PLUS.isEnabled()) {
                    val it = p1?.participant
                    if (!(it?.tracxPlus == true)) {
                        boolean = false
                    }
                } else {
                    boolean = false
                }
                return boolean
            }
            17 -> {
                p1 as Pair<*, *>
                // A missing race or custom timeline falls back to empty lists, so TrackingData
                // receives three non-null lists.
                val race = p1.first as Race?
                val timelineCustom = p1.second as List<LivePassing>?
                val timelineStandard = race?.timelineList ?: emptyList()
                val timelinesDetailed = race?.timelines ?: emptyList()
                val timelineTimes = timelineCustom ?: emptyList()
                return TrackingData(timelineStandard, timelinesDetailed, timelineTimes)
            }
            18 -> {
                // Reports whether the view implements Checkable, and case 20 is identical.
                val p1 = p1 as View
                return p1 is Checkable
            }
            19 -> {
                return (p1 as MatchResult).value
            }
            20 -> {
                val p1 = p1 as View
                return p1 is Checkable
            }
            21 -> {
                p1 as ParticipantDetailAfterBinding
                p1.statsRecycler.adapter = null
                return fallbackUnit
            }
            22 -> {
                p1 as UnitType
                // Stores the unit's name under the key for its kind. A UnitType that is none of
                // the three kinds writes nothing.
                when {
                    p1 is UnitSpeed -> AppPreferences.defaultPreferences.edit { putPair("unit_speed" to p1.name) }
                    p1 is UnitDistance -> AppPreferences.defaultPreferences.edit { putPair("unit_distance" to p1.name) }
                    p1 is UnitTemperature -> AppPreferences.defaultPreferences.edit { putPair("unit_temperature" to p1.name) }
                }
                return fallbackUnit
            }
            23 -> {
                // Cases 23 and 24 ignore the argument and return the same constant.
                return 6.5f
            }
            24 -> {
                return 6.5f
            }
            25 -> {
                // Negates the argument, e.g. 3 gives -3. Int.MIN_VALUE overflows back to itself.
                val i = p1 as Int
                return -i
            }
            26 -> {
                p1 as ParticipantDetailDuringBinding
                // Unlike case 21, this binding has two recyclers, and both adapters are cleared.
                p1.statsRecycler.adapter = null
                p1.footerRecycler.adapter = null
                return fallbackUnit
            }
            27 -> {
                val participantSplits = p1 as ParticipantSplits?
                return (participantSplits?.splits ?: collection)
            }
            28 -> {
                // Ignores the argument. Any index outside 0 to 28 reaches the else branch and
                // returns 0.
                return 1
            }
            else -> return 0
        }
    }
}
