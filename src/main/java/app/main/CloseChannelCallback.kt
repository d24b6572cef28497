/*
 * Handles Close Channel SDK callbacks for one event as a (Any) -> Unit. With any kind other than
 * 0, it takes the Close user id and requests the channel list. The success callback for that
 * request is a new instance with kind 0, sharing the same service and event. That instance then
 * adds a channel named by the event's closeCode when no existing channel has that name.
 */
package app.main

import app.chat5.AppUserService
import app.dispatch2.FragmentBindingCleanup
import android.app.Application
import app.logging.Log2
import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.data.model.Event

/**
 * Callbacks do Close Channel SDK
 *
 *   kind 0 → lista de canais — verifica se o canal do evento já existe e, se não, adiciona
 *   outros → id do usuário Close — busca os canais
 */
class CloseChannelCallback(
    private val service: AppUserService,
    private val event: Event,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (kind) {
            // Lista de Channel
            0 -> {
                val channels = arg as List<Channel>
                Log2.debug("Close Channel SDK", "Number of channels:" + channels.size)
                val eventCloseCode = event.closeCode
                // Channels are matched by name only. An empty list gives false, so the channel is
                // added.
                val exists = channels.any { it.name == eventCloseCode }
                if (!exists) {
                    CloseChannelController.Companion.getInstance(service.context.applicationContext as Application)
                        .addChannel(
                            eventCloseCode ?: "",
                            { FragmentBindingCleanup(28)(it) },
                            { FragmentBindingCleanup(27)(it) }
                        )
                }
            }

            // Id do usuário Close → getChannels
            else -> {
                // Here arg must be a String, or the cast throws ClassCastException.
                val closeUserId = arg as String
                Log2.debug("Close Channel SDK register user with id:$closeUserId")
                val instance = CloseChannelController.Companion.getInstance(service.context.applicationContext as Application)
                // The kind-0 instance passed here runs the list branch above.
                instance.getChannels(
                    CloseChannelCallback(
                        service = service,
                        event = event,
                        kind = 0
                    ),
                    { FragmentBindingCleanup(27)(it) }
                )
            }
        }
        return Unit
    }
}
