package ui.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as m0_2
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as n0_2

internal object PackageVisibility : n0_2("package", false) {

    override fun compareTo(visibility: n0_2): Int {
        if (this == visibility) {
            return 0
        }

        // Equal gives 0; m0_2.Private.INSTANCE or m0_2.PrivateToThis.INSTANCE gives 1; anything else gives -1.
        return if (visibility == m0_2.Private.INSTANCE || visibility == m0_2.PrivateToThis.INSTANCE) 1 else -1
    }

    override fun getInternalDisplayName(): String = "public/*package*/"

    override fun normalize(): n0_2 = m0_2.Protected.INSTANCE
}
