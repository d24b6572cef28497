/*
 * Event listener whose behaviour depends on kind. Kind 0 treats target as a Transport and writes
 * one close packet through it. Any other kind schedules a GpsTrackingRequest with code 12 that
 * wraps this listener on the Scheduler.
 */
package app.socket.transport;

import app.dispatch3.GpsTrackingRequest;
import app.emitter.EventListener;
import app.socket.parser.Packet;
import app.socket.thread.Scheduler;

public final class ClosePacketListener implements EventListener {
    public final int kind;
    public final Object target;

    public ClosePacketListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void call(Object... args) {
        // For kind 0 the target must be a Transport, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                Transport.LOGGER.fine("writing close packet");
                Packet[] packetArr = {new Packet(null, "close")};
                ((Transport) target).write(packetArr);
                return;
            default:
                Scheduler.exec(new GpsTrackingRequest(12, this));
                return;
        }
    }
}
