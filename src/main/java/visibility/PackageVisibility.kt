package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities.PrivateToThis as PrivateToThisVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities.Private as PrivateVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities.Protected as ProtectedVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/**
 * Visibility of Java package-private declarations. It ranks above the private visibilities and
 * below every other one.
 */
object PackageVisibility : Visibility("package", false) {
    override fun normalize(): Visibility = ProtectedVisibility.INSTANCE

    override fun getInternalDisplayName(): String = "public/*package*/"

    override fun compareTo(visibility: Visibility): Int? {
        // The check is by identity, so comparing with itself gives 0.
        if (this === visibility) return 0
        // For example, comparing with Private gives 1 and comparing with Public gives -1.
        return if (visibility === PrivateVisibility.INSTANCE || visibility === PrivateToThisVisibility.INSTANCE) 1 else -1
    }
}
