// Left out of the build (README): members of FavoriteToggleFunctionReference that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
// Cases 0 (kotlinx.coroutines JobNode.onCancelled) and 12 (androidx.collection ScatterSet metadata scan of Compose's
// nav view) are library internals; cases 2 and 11 name app classes (toggle.ToggleStateHolder, racedetails.RaceDetailsViewModel,
// RaceDetailsLoader) that no file of the tree holds or describes, and nothing builds those kinds.
package app.dispatch2

import android.graphics.Rect
import android.util.JsonReader
import android.view.FocusFinder
import android.view.View
import kotlin.jvm.functions.Function0 as Callback0
import client.NetworkClient
import com.bugsnag.android.I_2
import com.bugsnag.android.m1_2
import durations.DurationChecks
import focus.DirectionValue
import focus.FocusInterop
import geometry.GeometryConversions
import hostview.HostView
import java.util.concurrent.TimeUnit
import lambdas.IndexedLambda
import navitems.NavItem
import navview.ItemUpdateJob
import navview.NavViewProvider
import racedetails.RaceDetailsLoader
import racedetails.RaceDetailsViewModel
import toggle.ToggleStateHolder
import network.ClientProvider
import timeouts.TimeoutOptions

object FavoriteToggleFunctionReferenceLeftOut {
    fun invokeLeftOut(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val throwable = p as Throwable?
                (receiver as JobNode).onCancelled(throwable)
                return Unit
            }
            2 -> {
                val b = p as Boolean
                val viewModel = receiver as ToggleStateHolder
                viewModel.enabled.update(b)
                return Unit
            }
            6 -> {
                val reader = p as JsonReader
                reader.beginObject()
                // Only the first member is examined, so an empty object or a first name other than
                // "id" gives a null id.
                val id = if (reader.hasNext() && "id" == reader.nextName()) reader.nextString() else null
                return I_2(id)
            }
            7 -> {
                val reader = p as JsonReader
                reader.beginObject()
                var email: String? = null
                var id: String? = null
                var name: String? = null
                // Every value is read with nextString, so each member must be a string or number.
                // Unknown keys are consumed and ignored, and a repeated key keeps its last value.
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    val value = reader.nextString()
                    when (key) {
                        "id" -> id = value
                        "email" -> email = value
                        "name" -> name = value
                    }
                }
                val result = m1_2(id, email, name)
                reader.endObject()
                return result
            }
            11 -> {
                val longValue = (p as Number).toLong()
                val vm = receiver as RaceDetailsViewModel
                // As in case 3, a null race means no launch.
                val selectedRace = vm.race.value as Race?
                if (selectedRace != null) {
                    CoroutineLauncher.launch(
                        vm.viewModelScope,
                        null,
                        null,
                        RaceDetailsLoader(vm, selectedRace, longValue, null),
                        3
                    )
                }
                return Unit
            }
            12 -> {
                val visible = p as Boolean
                val navViewProvider = receiver as NavViewProvider
                // Becoming visible only notifies the provider. Hiding launches an update for every
                // active item, then empties the set.
                if (visible) {
                    navViewProvider.onVisible()
                } else {
                    val navView = navViewProvider.navView
                    val tapListener = navViewProvider.activeItems
                    if (navView != null) {
                        val activeViews = tapListener.elements
                        val key = tapListener.metadata
                        // E.g. 3 metadata words give last = 1, so words 0 and 1 are scanned.
                        val last = key.size - 2
                        if (last >= 0) {
                            var i0 = 0
                            // Each metadata word describes 8 slots; a low byte below 0x80 marks a filled slot.
                            while (true) {
                                var word = key[i0]
                                // The mask holds bit 7 of every byte. A word is skipped only when
                                // every byte has bit 7 set and bit 0 clear, meaning no slot in it
                                // is filled; otherwise each byte is tested below.
                                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                    // This gives 8 for every word before last and 7 for word last,
                                    // because (i0 - last).inv() is negative only when i0 == last.
                                    // E.g. i0 = last gives -1 ushr 31 = 1, so 7 slots.
                                    val bitCount = 8 - ((i0 - last).inv() ushr 31)
                                    for (bi in 0 until bitCount) {
                                        if ((word and 255L) < 128L) {
                                            // The slot index is the word number times 8 plus the
                                            // byte position, e.g. word 2, byte 3 is slot 19.
                                            val index = (i0 shl 3) + bi
                                            val view = activeViews[index] as NavItem
                                            CoroutineLauncher.launch(
                                                navViewProvider.scope(),
                                                null,
                                                null,
                                                ItemUpdateJob(navViewProvider, view, null),
                                                3
                                            )
                                        }
                                        word = word shr 8
                                    }
                                    // Fewer than 8 slots means the last word was just scanned, so
                                    // the loop ends.
                                    if (bitCount != 8) break
                                }
                                if (i0 == last) break
                                i0++
                            }
                        }
                    }
                    // The set is cleared even when navView is null, in which case no updates were
                    // launched.
                    tapListener.clear()
                    navViewProvider.onHidden()
                }
                return Unit
            }
            16 -> {
                val action = p as Callback0<*>?
                val composable = receiver as HostView
                val queue = composable.pendingActions
                // An action already queued, as judged by equals, is not added a second time.
                if (queue.indexOf(action) < 0) {
                    queue.add(action)
                }
                return Unit
            }
            17 -> {
                val direction = (p as DirectionValue).value
                val hostView = receiver as HostView
                // Directions 7 and 8 return false without a search. Any other value with no
                // Android equivalent throws IllegalStateException.
                return if (direction != 7 && direction != 8) {
                    val valueOf = FocusInterop.toAndroidDirection(direction) ?: throw IllegalStateException("Invalid focus direction")
                    val intValue = valueOf.toInt()
                    var screenRect: Rect? = null
                    val clippingRect = hostView.focusedRect()
                    if (clippingRect != null) {
                        screenRect = GeometryConversions.toAndroidRect(clippingRect)
                    }
                    val finder = FocusFinder.getInstance()
                    // Without a focused rect, the search starts from the currently focused view.
                    // With one, it starts from that rect, which is also passed on when requesting
                    // focus.
                    val nextComponent: View? = if (screenRect == null) {
                        finder.findNextFocus(hostView, hostView.findFocus(), intValue)
                    } else {
                        finder.findNextFocusFromRect(hostView, screenRect, intValue)
                    }
                    // This is true only when a next view exists and accepts focus.
                    nextComponent != null && FocusInterop.requestFocus(nextComponent, intValue, screenRect)
                } else {
                    false
                }
            }
            27 -> {
                val options = p as TimeoutOptions?
                val pigeonManager = (receiver as ClientProvider).config
                // The builder starts from the shared default client, so the new client inherits
                // its settings unless they are changed below.
                val messageBuilder = (ClientProvider.defaultClient.value as NetworkClient).newBuilder()
                messageBuilder.factory = IndexedLambda(24)
                // configure runs before the timeouts are applied, so non-null timeouts in options
                // override what it sets.
                pigeonManager.configure.invoke(messageBuilder)
                if (options != null) {
                    val timeout = options.connectTimeoutMillis?.toLong()
                    if (timeout != null) {
                        // Long.MAX_VALUE is passed as 0 milliseconds. A null timeout leaves the
                        // builder's value unchanged.
                        val timeoutValue = if (timeout != Long.MAX_VALUE) timeout else 0L
                        messageBuilder.connectTimeout = DurationChecks.checkDuration(timeoutValue, TimeUnit.MILLISECONDS)
                    }
                    val deadline = options.socketTimeoutMillis?.toLong()
                    if (deadline != null) {
                        var timeoutValue = deadline
                        if (deadline == Long.MAX_VALUE) {
                            timeoutValue = 0L
                        }
                        // The socket timeout sets both the read and write timeouts, each with the
                        // same Long.MAX_VALUE to 0 mapping.
                        messageBuilder.readTimeout = DurationChecks.checkDuration(timeoutValue, TimeUnit.MILLISECONDS)
                        var finish = deadline
                        if (deadline == Long.MAX_VALUE) {
                            finish = 0L
                        }
                        messageBuilder.writeTimeout = DurationChecks.checkDuration(finish, TimeUnit.MILLISECONDS)
                    }
                }
                return NetworkClient(messageBuilder)
            }
        }
    }
}
