package ui.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as m0_2
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as n0_2

internal object ProtectedAndPackageVisibility : n0_2("protected_and_package", true) {

    override fun compareTo(visibility: n0_2): Int? {
        if (this == visibility) {
            return 0
        }

        // Null means no ordering against m0_2.Internal.INSTANCE, which is why this override's result is
        // nullable.
        if (visibility == m0_2.Internal.INSTANCE) {
            return null
        }

        return if (visibility == m0_2.Private.INSTANCE || visibility == m0_2.PrivateToThis.INSTANCE) 1 else -1
    }

    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): n0_2 = m0_2.Protected.INSTANCE
}
