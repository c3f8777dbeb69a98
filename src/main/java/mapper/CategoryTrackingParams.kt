package mapper

import app.customer.address.CategoryDataUiModel

/**
 * The promotion item sent when a home catalogue or category tile is tapped: its id ("" when
 * unknown), the banner it sits in, its name and its place on screen.
 */
private fun trackingParams(category: CategoryDataUiModel?, banner: String): Array<HashMap<String, Any?>> =
    arrayOf(
        hashMapOf(
            "item_id" to (category?.categoryId?.toString() ?: ""),
            "item_name" to "/homepage - banner $banner",
            "creative_name" to category?.categoryName,
            "creative_slot" to category?.positionOnScreen.toString(),
        )
    )

fun catalogueTrackingParams(category: CategoryDataUiModel?) = trackingParams(category, "catalogue")

fun categoryTrackingParams(category: CategoryDataUiModel?) = trackingParams(category, "category")
