package util

import android.os.Bundle

/** A bundle's entries as a map, nested bundles as maps too, so that it can be logged as JSON. */
@Suppress("DEPRECATION")
fun Bundle.bundleToMap(): Map<String, Any?> =
    keySet().associateWith { key ->
        when (val value = get(key)) {
            is Bundle -> value.bundleToMap()
            else -> value
        }
    }
