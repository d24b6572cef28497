// Left out of the build (README): kinds 1 and 2 of app.overlay.CancelListener call R8-named library internals no served
// library has (Y4.PoiCacheDao.cancel(), com.journeyapps.barcodescanner.h_2.a); no caller builds CancelListener.
package app.overlay

import Y4.PoiCacheDao

internal fun cancelLeftOut(kind: Int, target: Any?) {
    when (kind) {
            1 -> (target as PoiCacheDao).cancel()
            else -> (target as com.journeyapps.barcodescanner.h_2).a.finish()
    }
}
