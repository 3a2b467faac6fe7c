package app.firestore.mapper

import app.convert.BidirectionalConverter
import com.veltavik.core.entity.OrderInfo
import com.veltavik.kit.extensions.getString
import com.veltavik.kit.fire.getList
import javax.inject.Inject

/**
 * Converts order details between a stored map and OrderInfo.
 */
class OrderInfoMapper @Inject constructor(): BidirectionalConverter<Map<String, Any?>, OrderInfo> {
	override fun convert(input: Map<String, Any?>): OrderInfo {
		// Blank strings become null and blank product names are dropped, so a sellerName of "  "
		// reads as none, and a missing product list reads as empty.
		return OrderInfo(
			sellerName = input.getString("sellerName")?.takeIf { it.isNotBlank() },
			sellerWebsite = input.getString("sellerWebsite")?.takeIf { it.isNotBlank() },
			sellerOrderId = input.getString("sellerOrderId")?.takeIf { it.isNotBlank() },
			products = input.getList<String>("products")?.filter { it.isNotBlank() } ?: emptyList(),
		)
	}

	override fun convertBack(output: OrderInfo): Map<String, Any?> {
		// Absent strings are written as explicit nulls, and an empty product list is written as
		// null, which reads back as empty.
		return mapOf(
			"sellerName" to output.sellerName,
			"sellerWebsite" to output.sellerWebsite,
			"sellerOrderId" to output.sellerOrderId,
			"products" to output.products.ifEmpty { null },
		)
	}
}
