package types.enhanced

import am.e
import fl.d0_2
import fm.g_2
import rm.t_2

object EnhancedTypeDescriptor : gl.c_2 {

    /**
     * toString does not call fail, so the descriptor can still be printed.
     */
    override fun toString() = "[EnhancedType]"

    override fun a(): Map<e, g_2<*>> = fail()
    override fun getSource(): d0_2 = fail()
    override fun getType(): t_2 = fail()

    /**
     * Throws IllegalStateException from every member that reaches it.
     */
    fun fail(): Nothing =
        error("No methods should be called on this descriptor. Only its presence matters")
}
