/*
 * Recipient contact details, every field optional, defaulting to null and compared by value.
 */
package com.veltavik.core.entity

data class Recipient(
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val externalId: String? = null,
    val company: String? = null,
)
