package ui.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as m0_2
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as n0_2

/**
 * Only b() and c() are overridden; a() stays as n0_2 defines it.
 */
internal object ProtectedStaticVisibility : n0_2("protected_static", true) {

    override fun getInternalDisplayName(): String = "protected/*protected static*/"

    override fun normalize(): n0_2 = m0_2.Protected.INSTANCE
}
