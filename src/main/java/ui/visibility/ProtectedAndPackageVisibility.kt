/*
 * Protected visibility that also allows same-package access, for the reflection descriptors. It
 * equals only itself, has no order against internal, ranks above private and private-to-this and
 * below all else, shows as protected, and normalizes to protected.
 */
package ui.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

internal object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {

    override fun compareTo(visibility: Visibility): Int? {
        if (this == visibility) {
            return 0
        }

        // Null means no ordering against Visibilities.Internal.INSTANCE, which is why this override's result is
        // nullable.
        if (visibility == Visibilities.Internal.INSTANCE) {
            return null
        }

        return if (visibility == Visibilities.Private.INSTANCE || visibility == Visibilities.PrivateToThis.INSTANCE) 1 else -1
    }

    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE
}
