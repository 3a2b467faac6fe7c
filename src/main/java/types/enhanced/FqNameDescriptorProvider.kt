/*
 * Exposes a single marker annotation under one fully qualified name. findAnnotation returns
 * EnhancedTypeDescriptor only on an exact match with fqName, and hasAnnotation reuses that check.
 * Iteration yields nothing even though isEmpty reports false, so the marker is reachable only by
 * lookup under that name.
 */
package types.enhanced

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Annotations that hold only [EnhancedTypeDescriptor], found under [fqName].
 */
class FqNameDescriptorProvider(val fqName: FqName) : Annotations {
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        if (fqName == this.fqName) EnhancedTypeDescriptor else null

    override fun iterator(): MutableIterator<AnnotationDescriptor> = mutableListOf<AnnotationDescriptor>().iterator()

    override fun isEmpty(): Boolean = false

    override fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null
}
