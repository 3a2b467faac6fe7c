package ui.visibility

import fl.m0_2
import fl.n0_2

/**
 * Only b() and c() are overridden; a() stays as n0_2 defines it.
 */
internal object ProtectedStaticVisibility : n0_2("protected_static", true) {

    override fun b(): String = "protected/*protected static*/"

    override fun c(): n0_2 = m0_2.g_2.c
}
