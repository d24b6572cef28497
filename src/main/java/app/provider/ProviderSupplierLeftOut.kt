// Left out of the build (README): `when` cases 0, 6 and 27 of ProviderSupplier, which R8 merged in from
// Compose internals (androidx.compose.ui.node f0_2, AnnotatedString g_2 and its builder); they cannot compile under these names.
package app.provider

import dispatch.ShopProductRepository
import datasource.DataSource
import datasource.RegisterFragmentCompanion
import geometry.RectShape
import androidx.compose.ui.node.f0_2
import androidx.compose.ui.text.g_2
import com.google.common.util.concurrent.b_2
import collections.EmptyList2
import combined.CombinedSource
import styling.LoadRaceCoroutine
import styling.TextBuilder
import util.ViewUtils

object ProviderSupplierLeftOut {
    fun invokeLeftOut(id: Int, receiver: Any?, viewModelStoreOwner: Any?): Any? {
        when (id) {
            0 -> {
                // A non-null result from the captured repository call wins; the fallback below is
                // only consulted when that call yields null.
                val rectState: RectShape? =
                    (receiver as ShopProductRepository?)?.invoke() as RectShape?
                val result: RectShape? =
                    rectState ?:
                    (viewModelStoreOwner as f0_2).takeIf { it.J0().n }?.let { b_2.b(0L, ViewUtils.toSize(it.c)) }
                return result
            }
            6 -> {
                // A new CombinedSource is built on each call; nothing here caches it, so callers
                // that need one shared instance must hold the result themselves.
                val result: CombinedSource = CombinedSource(
                    receiver as DataSource,
                    EmptyList2,
                    viewModelStoreOwner as RegisterFragmentCompanion
                )
                return result
            }
            27 -> {
                // A null receiver skips the build entirely and returns the captured fallback.
                val source = receiver as LoadRaceCoroutine?
                if (source != null) {
                    // With no queued transforms the current text is kept as is, avoiding a
                    // TextBuilder allocation.
                    val transforms = source.transforms
                    // Apply every queued transform to the text and cache the outcome.
                    val builtAnnotatedString: g_2? = if (transforms.isEmpty()) {
                        source.text
                    } else {
                        // Transforms run in list order against one shared builder, so each sees
                        // the edits of those before it.
                        val builder = TextBuilder(source.text)
                        // The size is read once before the loop; transforms must not add to or
                        // remove from this list while it runs.
                        val size = transforms.size
                        for (i in 0 until size) {
                            @Suppress("UNCHECKED_CAST")
                            (transforms[i] as (TextBuilder) -> Any?).invoke(builder)
                        }
                        builder.text
                    }
                    // The built text is written back to the source, so each transform's effect is
                    // applied to the stored text; the transforms list itself is not cleared here,
                    // so a later call re-applies them to the already built text.
                    source.text = builtAnnotatedString
                    // When building ends with null, the captured fallback text is returned
                    // instead.
                    if (builtAnnotatedString != null) {
                        return builtAnnotatedString
                    }
                }
                // Reached either with a null receiver or a null built text; the result may itself
                // be null.
                val result: g_2? = viewModelStoreOwner as g_2?
                return result
            }
        }
        return null
    }
}
