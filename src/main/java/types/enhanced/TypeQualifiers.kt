/*
 * Holds the nullability and mutability qualifiers for one type, plus flags for definite
 * non-nullness and warning-only status.
 */
package types.enhanced

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

class TypeQualifiers(
    val nullability: NullabilityQualifier?,
    val mutability: MutabilityQualifier?,
    val definitelyNotNull: Boolean,
    val forWarningOnly: Boolean
) {

    /**
     * Leaves mutability null and forWarningOnly false.
     */
    constructor(nullability: NullabilityQualifier?, definitelyNotNull: Boolean) : this(
        nullability,
        null,
        definitelyNotNull,
        false
    )

    companion object {
        // Has neither qualifier and no definite-not-null flag; JvmField exposes it to Java as a
        // plain static field.
        @JvmField
        val DEFAULT = TypeQualifiers(null, false)
    }
}
