package app.chat5;

import android.app.Application;

import app.chat.dao.PurchasedItemCollectionDao;
import app.chat.dao.ShopProductDao;
import app.chat.dao.ShowDao;
import app.chat.dao.TimetableDao;
import app.chat.dao.UserDao;

import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade;
import com.garnoro.close.api.facade.ShopProductApiFacade;
import com.garnoro.close.api.facade.ShowApiFacade;
import com.garnoro.close.api.facade.TimetableApiFacade;
import com.garnoro.close.api.facade.UserApiFacade;

public final class ProviderFactory2 implements dagger.internal.Provider {
    /**
     * 0 builds ShopProductRepository, 1 TimetableService, 2 ShowService, 3 UserServices and 4
     * PurchasedItemImageSync. Any other value, negative ones included, falls through to
     * TemplateEngine.
     */
    public final int caseIndex;

    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;
    public final dagger.internal.Provider thirdProvider;

    public ProviderFactory2(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }




    @Override
    public Object get() {
        // Acts as one provider that can build six different services, chosen by caseIndex on each
        // call, and every call constructs a new object. Cases 2 and 3 pass thirdProvider's
        // ImageRepository as the second constructor argument and secondProvider's facade as the
        // third. So with caseIndex 2 the call is ShowService(first, third, second).
        switch (this.caseIndex) {
            case 0:
                return new ShopProductRepository((ShopProductDao) this.firstProvider.get(), (ShopProductApiFacade) this.secondProvider.get(), (ImageRepository) this.thirdProvider.get());
            case 1:
                return new TimetableService((TimetableDao) this.firstProvider.get(), (TimetableApiFacade) this.secondProvider.get(), (ImageRepository) this.thirdProvider.get());
            case 2:
                return new ShowService((ShowDao) this.firstProvider.get(), (ImageRepository) this.thirdProvider.get(), (ShowApiFacade) this.secondProvider.get());
            case 3:
                return new UserServices((UserDao) this.firstProvider.get(), (ImageRepository) this.thirdProvider.get(), (UserApiFacade) this.secondProvider.get());
            case 4:
                return new PurchasedItemImageSync((PurchasedItemCollectionDao) this.firstProvider.get(), (PurchasedItemCollectionApiFacade) this.secondProvider.get(), (ImageRepository) this.thirdProvider.get());
            default:
                // firstProvider must yield an Application, secondProvider a ChatManager and
                // thirdProvider a ChatStorageHolder, and a new CryptoHelper is made on each call.
                return new TemplateEngine((Application) this.firstProvider.get(), (ChatManager) this.secondProvider.get(), (ChatStorageHolder) this.thirdProvider.get(), new CryptoHelper());

        }
    }

    /**
     * Takes its providers in the order first, third, second and stores each in the field of the
     * same name, so get sees them exactly as it does with the other constructor.
     */
    public ProviderFactory2(dagger.internal.Provider firstProvider, ProviderFactory thirdProvider, dagger.internal.Provider secondProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.thirdProvider = thirdProvider;
        this.secondProvider = secondProvider;
    }

}
