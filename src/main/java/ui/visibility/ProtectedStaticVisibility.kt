package ui.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/**
 * Only getInternalDisplayName() and normalize() are overridden; compareTo() stays as Visibility defines it.
 */
internal object ProtectedStaticVisibility : Visibility("protected_static", true) {

    override fun getInternalDisplayName(): String = "protected/*protected static*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE
}
