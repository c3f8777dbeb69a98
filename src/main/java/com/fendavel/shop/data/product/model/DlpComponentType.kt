/*
 * Maps five component kinds to the string codes exposed through the type property.
 */
package com.fendavel.shop.data.product.model

enum class DlpComponentType(val type: String) {
    BANNER("banner"),
    ARTICLE("article"),
    MASTHEAD("masthead"),
    PRODUCT_TABBING("product-tabbing-category"),
    PRODUCT_CAROUSEL("dynamic-channel")
}
