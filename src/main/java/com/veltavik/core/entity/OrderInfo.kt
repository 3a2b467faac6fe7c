/*
 * Every field defaults to null or an empty list, so OrderInfo() is an empty order.
 */
package com.veltavik.core.entity

data class OrderInfo(
    val sellerName: String? = null,
    val sellerWebsite: String? = null,
    val sellerOrderId: String? = null,
    val products: List<String> = emptyList(),
)
