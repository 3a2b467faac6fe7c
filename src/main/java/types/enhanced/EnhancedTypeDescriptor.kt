package types.enhanced

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as d0_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name as e
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue as g_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as t_2

object EnhancedTypeDescriptor : AnnotationDescriptor {

    /**
     * toString does not call fail, so the descriptor can still be printed.
     */
    override fun toString() = "[EnhancedType]"

    override fun getAllValueArguments(): Map<e, g_2<*>> = fail()
    override fun getSource(): d0_2 = fail()
    override fun getType(): t_2 = fail()
    override fun getFqName(): FqName? = fail()

    /**
     * Throws IllegalStateException from every member that reaches it.
     */
    fun fail(): Nothing =
        error("No methods should be called on this descriptor. Only its presence matters")
}
