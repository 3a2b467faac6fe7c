/*
 * A package's type and size, each nullable. EMPTY is the shared value with neither set.
 */
package com.veltavik.core.entity

data class PackageDetails(val type: PackageType?, val dimension: PackageDimension?) {
    enum class PackageType { BOX, BAG, LETTER }
    enum class PackageDimension { SMALL, MEDIUM, LARGE }

    companion object {
        @JvmField
        val EMPTY = PackageDetails(null, null)
    }
}
