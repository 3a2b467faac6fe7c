/*
 * Keeps at most one constraint per runtime class and combines sets so that the left operand wins.
 * Equality and hashing follow the kept list, so order matters.
 */
package constraints

import kotlin.reflect.KClass

/**
 * Changes of one kind each: the first constraint of a class wins, so in `a + b` the changes of [a]
 * take precedence over those of the same class in `b`.
 */
class ConstraintSet<out T : Any>(vararg constraints: T) : Iterable<T> {
    /**
     * distinctBy keeps the first of each class: ConstraintSet(a1, b, a2) holds [a1, b].
     */
    private val items: List<T> = constraints.distinctBy { it::class }

    /** The constraint of class [kind], or null when the set has none. */
    operator fun get(kind: KClass<*>): T? = items.firstOrNull { kind.isInstance(it) }

    operator fun plus(other: ConstraintSet<@UnsafeVariance T>): ConstraintSet<T> {
        @Suppress("UNCHECKED_CAST")
        val all = (items + other.items).toTypedArray<Any>() as Array<T>
        return ConstraintSet(*all)
    }

    override fun iterator(): Iterator<T> = items.iterator()

    override fun equals(other: Any?): Boolean = other is ConstraintSet<*> && other.items == items

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = "ConstraintSet$items"
}
