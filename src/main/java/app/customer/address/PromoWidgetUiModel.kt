/*
 * Immutable promo widget data: id, texts, image URLs and a link, all defaulting empty.
 */
package app.customer.address

data class PromoWidgetUiModel(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val thumbnailURL: String = "",
    val backgroundImageURL: String = "",
    val link: String = "",
)
