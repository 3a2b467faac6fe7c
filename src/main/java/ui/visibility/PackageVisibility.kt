package ui.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

internal object PackageVisibility : Visibility("package", false) {

    override fun compareTo(visibility: Visibility): Int {
        if (this == visibility) {
            return 0
        }

        // Equal gives 0; Visibilities.Private.INSTANCE or Visibilities.PrivateToThis.INSTANCE gives 1; anything else gives -1.
        return if (visibility == Visibilities.Private.INSTANCE || visibility == Visibilities.PrivateToThis.INSTANCE) 1 else -1
    }

    override fun getInternalDisplayName(): String = "public/*package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE
}
