/*
 * Builds AnnotationDescriptor objects and constant values from annotation data read out of a
 * binary class. The override u resolves the annotation class in the module and returns an
 * AnnotationArgumentsVisitor that gathers named arguments and, when it ends, may append one
 * descriptor to the caller's list. Nested annotations and arrays get child visitors that write
 * back into their parent's arguments or element list when they end, so a child's visitEnd has to
 * run before its parent's.
 */
package app.metadata.annotations

import annotated.AnnotationDescriptor
import annotated.AnnotationDescriptorImpl
import constants.ArrayValue
import constants.ClassLiteral
import constants.ClassLiteralValue
import constants.ConstantValue
import constants.EnumValue
import constants.ErrorValue
import deserialization.AnnotationDeserializer
import descriptors.ClassInfo
import descriptors.Module
import descriptors.SkippedWarning
import jvm.SpecialAnnotations
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory
import lists.ListUtils
import lookup.AnnotationParameters
import naming.ClassId
import naming.Name
import storage.StorageManager

class KotlinAnnotationLoader(
    val module: Module,
    val notFoundClasses: NotFoundClasses,
    storageManager: StorageManager,
    kotlinClassFinder: ClassFinder
) : AbstractBinaryClassAnnotationAndConstantLoader<AnnotationDescriptor, ConstantValue<*>>(
    storageManager,
    kotlinClassFinder
) {
    val resolver: AnnotationDeserializer = AnnotationDeserializer(
        module,
        notFoundClasses)

    companion object {

        // When ConstantValueFactory.c yields null, the argument becomes an ErrorValue naming it
        // instead of failing the load.
        fun createArgumentValue(name: Name, value: Any): ConstantValue<*> {
            return ConstantValueFactory.c(value)
                ?: ErrorValue.WithMessage("Unsupported annotation argument: " + name)
        }
    }

    override fun u(
        classId: ClassId,
        source: SkippedWarning,
        result: MutableList<AnnotationDescriptor>
    ): BinaryClass.AnnotationArgumentVisitor {
        // The annotation class is looked up in the module with notFoundClasses passed along; the
        // returned visitor adds at most one descriptor to result.
        return AnnotationArgumentsVisitor(
            classDescriptor = FindClassInModuleKt.c(module, classId, notFoundClasses),
            annotationClassId = classId,
            result = result,
            source = source)
    }

    inner class AnnotationArgumentsVisitor(
        val classDescriptor: ClassInfo,
        val annotationClassId: ClassId,
        val result: MutableList<AnnotationDescriptor>,
        private val source: SkippedWarning
    ) : ArgumentVisitor() {

        /**
         * Named arguments; array collectors also write here directly, and the finished map goes
         * into the descriptor.
         */
        val arguments = HashMap<Name, ConstantValue<*>>()

        override fun putArgument(
            name: Name?,
            value: ConstantValue<*>
        ) {
            // Unnamed values are dropped, and a repeated name overwrites the earlier value, so the
            // last one wins.
            if (name != null) {
                arguments[name] = value
            }
        }

        override fun visitEnd() {
            // No descriptor is added for the container annotation when its value argument is a
            // class literal of kind Literal whose class id passes t.
            if (annotationClassId == SpecialAnnotations.containerAnnotationId && (arguments[Name.of("value")] as? ClassLiteralValue)?.value.let { it is ClassLiteralValue.Kind.Literal && t(it.literal.classId) }) {
                return
            }

            // Annotation classes passing t add nothing either; only after both checks is one
            // descriptor built from the resolved class type, the arguments and the source.
            if (t(annotationClassId)) {
                return
            }

            result.add(
                AnnotationDescriptorImpl(
                    classDescriptor.type(),
                    arguments,
                    source))
        }
    }

    /**
     * Each visit call turns one named argument into a ConstantValue for putArgument; nested
     * annotations and arrays get child visitors that report back when they end.
     */
    abstract inner class ArgumentVisitor : BinaryClass.AnnotationArgumentVisitor {

        /**
         * Forwards every call to the nested annotation's visitor in state, whose descriptor lands
         * in elements.
         */
        inner class ArrayArgumentValueVisitor(
            val state: BinaryClass.AnnotationArgumentVisitor,
            val name: Name,
            val elements: ArrayList<AnnotationDescriptor>
        ) : BinaryClass.AnnotationArgumentVisitor {

            override fun visitConstant(name: Name, value: Any) {
                state.visitConstant(name, value)
            }

            override fun visitEnumEntry(
                name: Name,
                classId: ClassId,
                enumEntry: Name
            ) {
                state.visitEnumEntry(name, classId, enumEntry)
            }

            override fun visitAnnotation(name: Name, classId: ClassId): BinaryClass.AnnotationArgumentVisitor {
                return state.visitAnnotation(name, classId)
            }

            override fun visitClassLiteral(name: Name, value: ClassLiteral) {
                state.visitClassLiteral(name, value)
            }

            override fun visitArray(name: Name): BinaryClass.ArrayArgumentVisitor {
                return state.visitArray(name)
            }

            override fun visitEnd() {
                // state.visitEnd must come first because it adds the nested descriptor to
                // elements; copying before it would store an empty ArrayValue.
                state.visitEnd()
                // The nested annotation is stored as an ArrayValue of the descriptors in elements:
                // one entry, or none when the nested annotation was skipped.
                this@ArgumentVisitor.putArgument(name, ArrayValue(elements.toList()))
            }
        }

        abstract fun putArgument(
            name: Name?,
            value: ConstantValue<*>
        )

        override fun visitConstant(name: Name, value: Any) {
            putArgument(name, KotlinAnnotationLoader.createArgumentValue(name, value))
        }

        override fun visitAnnotation(
            name: Name,
            classId: ClassId
        ): BinaryClass.AnnotationArgumentVisitor {
            // A fresh list per nested annotation, so sibling arguments never share results.
            val nestedResult = ArrayList<AnnotationDescriptor>()
            return ArrayArgumentValueVisitor(
                state = u(classId, SkippedWarning.NONE, nestedResult),
                name = name,
                elements = nestedResult)
        }

        override fun visitEnumEntry(
            name: Name,
            classId: ClassId,
            enumEntry: Name
        ) {
            putArgument(name, EnumValue(classId, enumEntry))
        }

        override fun visitClassLiteral(name: Name, value: ClassLiteral) {
            putArgument(name, ClassLiteralValue(value))
        }

        override fun visitArray(name: Name): BinaryClass.ArrayArgumentVisitor {
            return ArrayArgumentCollector(name, this)
        }

        private inner class ArrayArgumentCollector(
            private val name: Name,
            private val visitor: ArgumentVisitor
        ) : BinaryClass.ArrayArgumentVisitor {

            /**
             * Forwards to delegate and, on end, appends the nested descriptors as one ArrayValue
             * to the enclosing collector's elements.
             */
            private inner class NestedArrayVisitor(
                private val delegate: BinaryClass.AnnotationArgumentVisitor,
                private val list: ArrayList<AnnotationDescriptor>
            ) : BinaryClass.AnnotationArgumentVisitor {

                override fun visitConstant(name: Name, value: Any) {
                    delegate.visitConstant(name, value)
                }

                override fun visitAnnotation(name: Name, classId: ClassId): BinaryClass.AnnotationArgumentVisitor {
                    return delegate.visitAnnotation(name, classId)
                }

                override fun visitEnumEntry(
                    name: Name,
                    classId: ClassId,
                    enumEntry: Name
                ) {
                    delegate.visitEnumEntry(name, classId, enumEntry)
                }

                override fun visitClassLiteral(name: Name, value: ClassLiteral) {
                    delegate.visitClassLiteral(name, value)
                }

                override fun visitArray(name: Name): BinaryClass.ArrayArgumentVisitor {
                    return delegate.visitArray(name)
                }

                override fun visitEnd() {
                    // The delegate ends first so list already holds the nested descriptor when it
                    // is copied.
                    delegate.visitEnd()
                    elements.add(ArrayValue(list.toList()))
                }
            }

            val elements = ArrayList<ConstantValue<*>>()

            override fun visitEnd() {
                // The parent must be an AnnotationArgumentsVisitor; any other ArgumentVisitor
                // makes this cast throw ClassCastException.
                val collector = visitor as AnnotationArgumentsVisitor
                val parameter = AnnotationParameters.findByName(name, collector.classDescriptor)
                // With a parameter of that name, the elements become one array constant typed by
                // the parameter and go straight into arguments, bypassing putArgument.
                if (parameter != null) {
                    val constants = ListUtils.toImmutable(elements)
                    collector.arguments[name] = ConstantValueFactory.b(
                        constants,
                        parameter.type)
                } else if (t(collector.annotationClassId) && name.asString() == "value") {
                    elements.filterIsInstance<ArrayValue>().forEach { collector.result.addAll((it.value as List<*>).filterIsInstance<AnnotationDescriptor>()) }
                }
            }

            override fun visitClassLiteral(value: ClassLiteral) {
                elements.add(ClassLiteralValue(value))
            }

            override fun visitEnumEntry(
                classId: ClassId,
                enumEntry: Name
            ) {
                elements.add(EnumValue(classId, enumEntry))
            }

            override fun visitAnnotation(classId: ClassId): BinaryClass.AnnotationArgumentVisitor {
                val nestedResult = ArrayList<AnnotationDescriptor>()
                return NestedArrayVisitor(
                    delegate = u(
                        classId = classId,
                        source = SkippedWarning.NONE,
                        result = nestedResult),
                    list = nestedResult)
            }

            override fun visitConstant(value: Any) {
                // Array elements have no name of their own, so any error value names the array.
                elements.add(createArgumentValue(name, value))
            }
        }
    }
}
