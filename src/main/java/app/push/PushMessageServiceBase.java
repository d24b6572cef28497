package app.push;

import Ea.J_2;

import app.data.dao.LivePassingUpdater;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.repository.PushRepository;
import app.repository.NotificationRepository;
import app.repository.ParticipantRepository;

import nu.veldezo.event_core.feature.push.PushMessageService;

/**
 * Injection base for the push service; the component manager is built lazily and once, then fields
 * are filled in onCreate.
 */
public abstract class PushMessageServiceBase extends FirebaseMessagingService implements ab.b_2 {
    public volatile Ya.i_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // ab.b_2
    public final Object b() {
        // Double-checked locking: the volatile field plus the lock make sure only one manager is
        // created under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Ya.i_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override // android.app.Service
    public final void onCreate() {
        // The flag keeps fields from being injected twice if onCreate runs again on the same
        // instance.
        if (!this.injected) {
            this.injected = true;
            PushMessageServiceGeneratedInjector injector = (PushMessageServiceGeneratedInjector) b();
            PushMessageService pushMessageService = (PushMessageService) this;
            app.di5.SingletonComponent singletonC = ((app.di5.ServiceComponent) injector).singletonC;
            pushMessageService.pushRepository = (J_2) singletonC.pushRepositoryProvider.get();
            pushMessageService.livePassingDao = (LivePassingUpdater) singletonC.provideLivePassingDaoProvider.get();
            pushMessageService.eventRepository = (app.repository.EventRepository) singletonC.eventRepositoryProvider.get();
            pushMessageService.participantsRepository = (ParticipantRepository) singletonC.providesParticipantsRepositoryProvider.get();
            pushMessageService.settingsRepository = (PushRepository) singletonC.settingsRepositoryProvider.get();
            pushMessageService.userRepository = (NotificationRepository) singletonC.userRepositoryProvider.get();
        }
        // Injection comes before super.onCreate so the repositories are set before any messages
        // are handled.
        super.onCreate();
    }
}
