/*
 * Uses the Compose UI lifecycle-owner local, found by reflection, when its getter exists and
 * carries no Deprecated annotation. A missing class or method, a failed cast or a deprecated
 * getter falls back to a new static local whose default throws.
 */
package lifecycle2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LifecycleOwnerLocalHolder {
    val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = run {
        runCatching {
            val kt = LifecycleOwner::class.java.classLoader!!.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            val getter = kt.getMethod("getLocalLifecycleOwner")
            // A deprecated getter is treated as absent, so the fallback local is used instead.
            val hidden = getter.annotations.any { it is Deprecated }
            @Suppress("UNCHECKED_CAST")
            val compositionLocal = if (!hidden) getter.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner> else null
            compositionLocal ?: staticCompositionLocalOf<LifecycleOwner>(LocalLifecycleOwnerDefault.Default)
        }.getOrElse { staticCompositionLocalOf<LifecycleOwner>(LocalLifecycleOwnerDefault.Default) }
    }
}
