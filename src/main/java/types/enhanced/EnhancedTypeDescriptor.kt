/*
 * Serves as a marker annotation whose presence is its only meaning: toString gives a readable tag,
 * while every other accessor goes through fail and throws, so callers may check for it but never
 * read its name, type, source or arguments.
 */
package types.enhanced

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object EnhancedTypeDescriptor : AnnotationDescriptor {

    override fun toString() = "[EnhancedType]"

    override fun getAllValueArguments(): Map<Name, ConstantValue<*>> = fail()
    override fun getSource(): SourceElement = fail()
    override fun getType(): KotlinType = fail()
    override fun getFqName(): FqName? = fail()

    /**
     * Returning Nothing lets this one call satisfy each override's different declared return type.
     */
    fun fail(): Nothing =
        error("No methods should be called on this descriptor. Only its presence matters")
}
