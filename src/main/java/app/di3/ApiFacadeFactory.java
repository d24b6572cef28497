/*
 * Supplies one kind of object per instance: the index fixed at construction picks which object
 * each get() call builds, so one class serves as the provider for many types. Indices 0 to 14
 * build API facades, a feature-flag holder, a configured JSON mapper or a filled purchase
 * dependency bundle. Any other index builds a retained lifecycle. Every call constructs a new
 * object, so nothing is shared between calls unless the caller caches the result.
 */
package app.di3;

import app.json.AdapterFactory;
import app.json.DateAdapterBuilder;
import app.json.Moshi;
import app.json.MoshiBuilder;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import com.google.android.gms.measurement.internal.ProviderModule;
import com.garnoro.close.api.facade.ChatApiFacade;
import com.garnoro.close.api.facade.ImageApiFacade;
import com.garnoro.close.api.facade.OnboardingApiFacade;
import com.garnoro.close.api.facade.PaymentApiFacade;
import com.garnoro.close.api.facade.PhotoFilterApiFacade;
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade;
import com.garnoro.close.api.facade.ShopProductApiFacade;
import com.garnoro.close.api.facade.ShowApiFacade;
import com.garnoro.close.api.facade.SurveyApiFacade;
import com.garnoro.close.api.facade.TimetableApiFacade;
import com.garnoro.close.api.facade.UserApiFacade;
import com.garnoro.close.sa.api.facade.SmartAccessApiFacade;
import com.garvizo.close.channel.sdk.CloseChannelController;

import dagger.internal.Provider;

import java.util.Date;

import app.analytics.EventTracker;
import app.chat5.ChatMessageRepository;
import app.featureflags.FeatureFlags;
import app.purchase2.PurchaseDependencies;

public final class ApiFacadeFactory implements Provider {
    /**
     * Fixed for the provider's life; any value outside 0 to 14 falls to the default branch.
     */
    public final int facadeIndex;

    /**
     * Only the index is kept; the module argument is not stored.
     */
    public ApiFacadeFactory(ProviderModule module, int i) {
        this.facadeIndex = i;
    }

    /**
     * Index 15 matches no case, so this provider always yields a new retained lifecycle.
     */
    public ApiFacadeFactory() {
        this.facadeIndex = 15;
    }

    @Override
    public final Object get() {
        // The index selects which instance this provider creates
        switch (this.facadeIndex) {
            case 0:
                return new OnboardingApiFacade();
            case 1:
                return new FeatureFlags();
            case 2:
                return new ChatApiFacade();
            case 3:
                return new ShopProductApiFacade();
            case 4:
                return new ShowApiFacade();
            case 5:
                return new SmartAccessApiFacade();
            case 6:
                return new SurveyApiFacade();
            case 7:
                return new TimetableApiFacade();
            case 8:
                return new ImageApiFacade();
            case 9:
                return new UserApiFacade();
            case 10:
                // Builds a JSON mapper whose Date handling comes from a dedicated adapter and
                // which also gets an extra adapter factory; both must be added to the builder
                // before the Moshi is constructed from it.
                MoshiBuilder moshiBuilder = new MoshiBuilder();
                moshiBuilder.add(Date.class, new DateAdapterBuilder(9).build());
                moshiBuilder.add(new AdapterFactory(6));
                return new Moshi(moshiBuilder);
            case 11:
                return new PaymentApiFacade();
            case 12:
                return new PhotoFilterApiFacade();
            case 13:
                PurchaseDependencies purchaseDependencies = new PurchaseDependencies();
                // Reads the channel graph through the controller's companion and casts it to
                // AppComponent, so this throws ClassCastException if that graph is another type.
                // Each of the four fields is then drawn from that graph, and createChatRepository
                // and createShowRepository build fresh repositories on every call.
                AppComponent graph = (AppComponent) CloseChannelController.Companion.getGraph$close_channel_release();
                purchaseDependencies.chatRepository = (ChatMessageRepository) graph.channelSessionFactory.get();
                purchaseDependencies.chatManager = graph.createChatRepository();
                purchaseDependencies.showService = graph.createShowRepository();
                purchaseDependencies.eventTracker = (EventTracker) graph.channelController.get();
                return purchaseDependencies;
            case 14:
                return new PurchasedItemCollectionApiFacade();
            default:
                return new RetainedLifecycleImpl();
        }
    }
}
