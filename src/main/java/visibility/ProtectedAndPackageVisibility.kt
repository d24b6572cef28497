/*
 * Describes Java's protected visibility, which also reaches the declaring package, for Kotlin
 * reflection descriptors. It normalizes to protected. It compares above the private visibilities,
 * cannot be compared with internal, and ranks below any other visibility.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities.Internal as InternalVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities.PrivateToThis as PrivateToThisVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities.Private as PrivateVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities.Protected as ProtectedVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/**
 * Visibility of Java protected declarations, which are also visible within their own package.
 * It cannot be compared with [InternalVisibility].
 */
object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun normalize(): Visibility = ProtectedVisibility.INSTANCE

    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun compareTo(visibility: Visibility): Int? {
        // This uses equality rather than identity, so an equal Visibility also gives 0.
        if (this == visibility) return 0
        return when (visibility) {
            // Returning null marks the pair as incomparable, as opposed to ranking one above the
            // other.
            InternalVisibility.INSTANCE -> null
            // For example, comparing with PrivateToThis gives 1, while Public gives -1 from the
            // branch below.
            PrivateVisibility.INSTANCE, PrivateToThisVisibility.INSTANCE -> 1
            else -> -1
        }
    }
}
