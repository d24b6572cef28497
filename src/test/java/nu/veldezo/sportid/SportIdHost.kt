package nu.veldezo.sportid

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** What the SportID screens' tests need beside AppHost. */
internal object SportIdHost {

    /**
     * What Android does at process start and Robolectric leaves out: creates the manifest's content
     * providers (androidx.startup's InitializationProvider runs WorldInitializer, the country data
     * the sign-in and registration forms list).
     */
    @Suppress("UNCHECKED_CAST")
    fun installManifestProviders() {
        val context = RuntimeEnvironment.getApplication()
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        context.packageManager.getPackageInfo(context.packageName, flags).providers.orEmpty().forEach { info ->
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }
}
