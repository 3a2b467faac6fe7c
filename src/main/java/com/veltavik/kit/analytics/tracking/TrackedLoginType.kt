package com.veltavik.kit.analytics.tracking

/**
 * displayName casing differs between entries, so PHONE reads "phone".
 */
enum class TrackedLoginType(
    val displayName: String,
) {
    GOOGLE("Google"),
    PHONE("phone"),
    EMAIL("Email"),
    APPLE("Apple"),
    MAGIC_LINK("Email link"),
    ANONYMOUS("Anonymous"),
    ;

    /** The event properties naming this login type. */
    val properties: Map<String, Any?> get() = mapOf("Type" to displayName)
}
