/*
 * Records the annotations met while visiting a binary class into the shared collectedArguments
 * map, keyed by member signature. Each field or method gets its own visitor, which passes every
 * annotation to AbstractBinaryClassAnnotationAndConstantLoader.l along with a list that receives
 * the loaded values; method visitors also key parameter annotations by index.
 */
package app.metadata.annotations

import descriptors.SkippedWarning
import geometry.HashUtils
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader
import naming.ClassId
import naming.Name

class AnnotationLoader(
    private val loader: AbstractBinaryClassAnnotationAndConstantLoader<Any, Any>,
    private val collectedArguments: HashMap<OptimizationFlags, List<Any>>,
    private val context: BinaryClass,
    private val constants: HashMap<OptimizationFlags, Any>
) : BinaryClass.ClassMemberVisitor {

    override fun visitField(name: Name, desc: String): BinaryClass.AnnotationVisitor {
        // Field keys join name and descriptor with '#', so a field count with descriptor "I" is
        // keyed "count#I".
        return MemberVisitor(OptimizationFlags(signature = name.asString() + "#" + desc))
    }

    override fun visitMethod(name: Name, desc: String): BinaryClass.MethodVisitor {
        return ParameterVisitor(OptimizationFlags(signature = HashUtils.concat(name.asString(), desc)))
    }

    inner class ParameterVisitor(signature: OptimizationFlags) : MemberVisitor(signature), BinaryClass.MethodVisitor {

        override fun visitParameterAnnotation(
            index: Int,
            classId: ClassId,
            source: SkippedWarning
        ): BinaryClass.AnnotationArgumentVisitor {
            // getOrPut lets all annotations on one parameter share one list under the method key
            // plus "@" and the index, e.g. "@0" for the first parameter; the entry is created even
            // if nothing gets added.
            val collect = collectedArguments.getOrPut(
                OptimizationFlags(signature = signature.signature + "@" + index)
            ) { ArrayList() }

            return AbstractBinaryClassAnnotationAndConstantLoader.l(
                loader,
                classId,
                source,
                collect)
        }
    }

    open inner class MemberVisitor(val signature: OptimizationFlags) : BinaryClass.AnnotationVisitor {

        private val values = ArrayList<Any>()

        override fun visitAnnotation(classId: ClassId, source: SkippedWarning): BinaryClass.AnnotationArgumentVisitor {
            return AbstractBinaryClassAnnotationAndConstantLoader.l(
                loader,
                classId,
                source,
                values)
        }

        override fun visitEnd() {
            // Only members that yielded at least one value get an entry, so annotation-free
            // members leave the map untouched.
            if (values.isNotEmpty()) {
                collectedArguments[signature] = values
            }
        }
    }
}
