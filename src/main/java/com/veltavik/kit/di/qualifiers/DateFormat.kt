/*
 * Runtime-retained injection qualifier that tells apart bindings of the same type by one of five
 * format kinds.
 */
package com.veltavik.kit.di.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class DateFormat(
    val type: Type
) {
    enum class Type {
        DATE_SHORT,
        MONTH_ONLY,
        DAY_ONLY,
        MONTH_AND_YEAR,
        TIME_SHORT,
    }
}
