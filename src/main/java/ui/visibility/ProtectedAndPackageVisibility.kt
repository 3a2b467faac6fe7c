package ui.visibility

import fl.m0_2
import fl.n0_2

internal object ProtectedAndPackageVisibility : n0_2("protected_and_package", true) {

    override fun a(visibility: n0_2): Int? {
        if (this == visibility) {
            return 0
        }

        // Null means no ordering against m0_2.b_2.c, which is why this override's result is
        // nullable.
        if (visibility == m0_2.b_2.c) {
            return null
        }

        return if (visibility == m0_2.e.c || visibility == m0_2.f_2.c) 1 else -1
    }

    override fun b(): String = "protected/*protected and package*/"

    override fun c(): n0_2 = m0_2.g_2.c
}
