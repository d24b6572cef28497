/*
 * Serves two object graphs from one class, chosen by the kind given at construction. Kind 0 builds
 * a ChatSyncCoordinator and any other kind builds an ImageRepository; the four providers mean
 * different things in each case.
 */
package app.chat5;

import android.app.Application;

import app.chat.dao.ImageMetaDao;
import app.chat.dao.PublicImageDao;
import app.chat.dao.QueueItemDao;
import app.di.factory.ServiceFactory;

import com.garnoro.close.api.facade.ImageApiFacade;

import dagger.internal.Provider;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.kind = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // For kind 0 the third provider must be a ServiceFactory and the fourth a
            // ProviderFactory of nonzero kind, or the casts fail. Each call returns a new
            // coordinator.
            case 0:
                QueueItemDao queueItemDao = (QueueItemDao) this.firstProvider.get();
                ChatMessageRepository chatMessageRepository = (ChatMessageRepository) this.secondProvider.get();
                SurveyService surveyService = (SurveyService) ((ServiceFactory) this.thirdProvider).get();
                return new ChatSyncCoordinator(queueItemDao, chatMessageRepository, surveyService, (ImageRepository) ((ProviderFactory) this.fourthProvider).get());
            default:
                // Every other kind, such as 1 or -1, lands here and returns a new ImageRepository
                // on each call.
                Application application = (Application) this.firstProvider.get();
                ImageMetaDao imageMetaDao = (ImageMetaDao) this.secondProvider.get();
                PublicImageDao publicImageDao = (PublicImageDao) this.thirdProvider.get();
                return new ImageRepository(application, imageMetaDao, publicImageDao, (ImageApiFacade) this.fourthProvider.get());
        }
    }
}
