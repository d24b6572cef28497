/*
 * Base of the Firebase push message service that builds its Hilt service component on demand. On
 * first creation it fills the PushMessageService fields from the singleton component's providers
 * before the platform service's own onCreate runs. generatedComponent is the shared entry point:
 * onCreate calls it, and the manager it creates is kept for the service's lifetime.
 */
package app.push;

import app.data.dao.LivePassingUpdater;

import com.squareup.moshi.Moshi;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.repository.PushRepository;
import app.repository.NotificationRepository;
import app.repository.ParticipantRepository;

import nu.veldezo.event_core.feature.push.PushMessageService;

public abstract class PushMessageServiceBase extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so that the double-checked creation below publishes a fully built manager
     * to other threads.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The manager is checked once without the lock and again inside it, so concurrent first
        // calls still create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Service
    public final void onCreate() {
        // The flag makes injection run only once per instance.
        if (!this.injected) {
            this.injected = true;
            PushServiceInjector injector = (PushServiceInjector) generatedComponent();
            // This cast requires the running instance to be a PushMessageService; any other
            // subclass fails here with a ClassCastException.
            PushMessageService pushMessageService = (PushMessageService) this;
            app.di5.ApplicationComponent singletonC = ((app.di5.ServiceComponent) injector).singletonComponent;
            pushMessageService.moshi = (Moshi) singletonC.provider0.get();
            pushMessageService.livePassingDao = (LivePassingUpdater) singletonC.provider15.get();
            pushMessageService.eventRepository = (app.repository.EventRepository) singletonC.provider35.get();
            pushMessageService.participantsRepository = (ParticipantRepository) singletonC.provider16.get();
            pushMessageService.pushTokenRepository = (PushRepository) singletonC.provider60.get();
            pushMessageService.notificationsRepository = (NotificationRepository) singletonC.provider44.get();
        }
        // The fields are assigned before super.onCreate, so they are already set when the
        // messaging service runs its own setup.
        super.onCreate();
    }
}
