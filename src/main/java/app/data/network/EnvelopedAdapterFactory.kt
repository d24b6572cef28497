/*
 * Moshi adapter factory that handles only types carrying the Enveloped qualifier: it drops that
 * qualifier, looks up the next adapter for the same type, and wraps it in an EnvelopedAdapter.
 */
package app.data.network

import adapter.EnvelopedAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.network.Enveloped
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashSet

/**
 * Factory to create adapters that unwrap [Enveloped] objects.
 */
object EnvelopedAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Every call checks this first, so a missing JsonQualifier meta-annotation throws
        // IllegalArgumentException even when no Enveloped type is requested.
        require(Enveloped::class.java.isAnnotationPresent(JsonQualifier::class.java)) {
            "${Enveloped::class.java} is not a JsonQualifier."
        }

        // Find the [Enveloped] annotation among the given annotations
        val annotation = annotations.find { it.annotationClass.java == Enveloped::class.java } ?: return null

        // Removing Enveloped lets the lookup find the plain adapter for the type while keeping any
        // other qualifiers.
        val delegateAnnotations = Collections.unmodifiableSet(LinkedHashSet(annotations).apply {
            remove(annotation)
        })

        val delegate: JsonAdapter<Any> = moshi.nextAdapter(this, type, delegateAnnotations)

        return EnvelopedAdapter(1, delegate)
    }
}
