package com.veltavik.kit.repository

/**
 * Determines what level of freshness is acceptable.
 */
enum class Freshness {
    NOT_REQUIRED,
    LOCAL,
    SERVER_OR_FALLBACK,
    SERVER_OR_FAIL
}
