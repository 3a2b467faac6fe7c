package ui.visibility

import fl.m0_2
import fl.n0_2

internal object PackageVisibility : n0_2("package", false) {

    override fun a(visibility: n0_2): Int {
        if (this == visibility) {
            return 0
        }

        // Equal gives 0; m0_2.e.c or m0_2.f_2.c gives 1; anything else gives -1.
        return if (visibility == m0_2.e.c || visibility == m0_2.f_2.c) 1 else -1
    }

    override fun b(): String = "public/*package*/"

    override fun c(): n0_2 = m0_2.g_2.c
}
