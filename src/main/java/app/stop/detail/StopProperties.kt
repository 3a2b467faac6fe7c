/*
 * Wraps a list of stop detail items and groups them by section once, at construction. The filter
 * method returns a new instance, so the grouping is rebuilt from the filtered list.
 */
package app.stop.detail

public data class StopProperties(val properties: List<StopDetailItem> = emptyList()) {
    // Properties grouped by their section.
    val propertiesByKind: Map<StopSection, List<StopDetailItem>> =
        properties.groupBy { it.section }

    public val items: List<StopDetailItem> get() = properties

    public fun hasProperties(): Boolean = properties.isNotEmpty()

    public fun filter(predicate: (StopDetailItem) -> Boolean): StopProperties =
        StopProperties(properties.filter(predicate))
}
