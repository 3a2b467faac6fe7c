/*
 * Holds both stop comparators, added-order and optimized-order, in one object.
 */
package app.factory

class StopComparators(val addedOrderComparator: AddedOrderComparator, val optimizedOrderComparator: OptimizedOrderComparator)
