/*
 * Models one cart entry: a product's stock, price, dimensions, campaign id and note settings,
 * along with its list of PriceComponent items. It has no constructor parameters, and init gives
 * every property a fixed default. The private pwpType and totalSaving cannot be read from outside
 * the class, yet they still take part in equals, hashCode and toString. equals and hashCode cover
 * the same 24 properties, so carts that compare equal also hash alike.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

class PwpCart {
    val inventoryActive: Boolean
    val priceComponents: List<PriceComponent>
    val productActive: Boolean
    val productHeight: Double
    val productId: Int
    val productImage: String
    val productLength: Double
    val productName: String
    val productPrice: Int
    val productQuantity: Int
    val productStock: Int
    val productVolume: Double
    val productWeight: Double
    val productWidth: Double
    val pwpCampaignId: Int
    /**
     * This is declared nullable, but init sets it to an empty string, so a fresh instance never
     * holds null here. equals treats null and an empty string as different.
     */
    val pwpValidationMessage: String?
    val productDiscountStock: Int
    val note: String?
    @SerializedName("isNoteEligible")
    val isNoteEligible: Boolean
    @SerializedName("limitQuantity")
    val limitQuantity: Int
    private val pwpType: String
    val attributes: CartAttributesResponse?
    @SerializedName("totalSaving")
    private val totalSaving: Int?
    val id: Int?

    init {
        // Every val must be assigned exactly once in this block because none has an initializer or
        // constructor parameter. A new property needs its default here and also an entry in
        // equals, hashCode and toString.
        inventoryActive = false
        priceComponents = listOf()
        productActive = false
        productHeight = 0.0
        productId = 0
        productImage = ""
        productLength = 0.0
        productName = ""
        productPrice = 0
        productQuantity = 0
        productStock = 0
        productVolume = 0.0
        productWeight = 0.0
        productWidth = 0.0
        pwpCampaignId = 0
        pwpValidationMessage = ""
        productDiscountStock = 0
        // note starts as null while the other strings start empty, and toString prints it as null.
        note = null
        isNoteEligible = false
        limitQuantity = 0
        pwpType = ""
        // attributes is declared nullable, but the default is a non-null
        // CartAttributesResponse(). equals and hashCode still handle null.
        attributes = CartAttributesResponse()
        totalSaving = null
        // id starts at 0 while totalSaving starts at null. Because hashCode maps null to 0, a null
        // id and an id of 0 hash the same, though equals still tells them apart.
        id = 0
    }

    /**
     * Builds result = 31 * result + next for each property in declaration order, with Int
     * arithmetic wrapping on overflow. Booleans count as 1 or 0, Int fields add their own value
     * and null adds 0. For example, inventoryActive = true followed by an empty priceComponents
     * list, whose hash is 1, gives 31 * 1 + 1 = 32 after two steps.
     */
    override fun hashCode(): Int {
        var result = if (inventoryActive) 1 else 0
        result = 31 * result + priceComponents.hashCode()
        result = 31 * result + (if (productActive) 1 else 0)
        result = 31 * result + productHeight.hashCode()
        result = 31 * result + productId
        result = 31 * result + productImage.hashCode()
        result = 31 * result + productLength.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + productPrice
        result = 31 * result + productQuantity
        result = 31 * result + productStock
        result = 31 * result + productVolume.hashCode()
        result = 31 * result + productWeight.hashCode()
        result = 31 * result + productWidth.hashCode()
        result = 31 * result + pwpCampaignId
        result = 31 * result + (pwpValidationMessage?.hashCode() ?: 0)
        result = 31 * result + productDiscountStock
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (if (isNoteEligible) 1 else 0)
        result = 31 * result + limitQuantity
        result = 31 * result + pwpType.hashCode()
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (totalSaving?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    /**
     * The output includes the private fields and prints each nested item through
     * PriceComponent.toString.
     */
    override fun toString(): String {
        return "PwpCart(" +
                "inventoryActive=$inventoryActive, " +
                "priceComponents=$priceComponents, " +
                "productActive=$productActive, " +
                "productHeight=$productHeight, " +
                "productId=$productId, " +
                "productImage=$productImage, " +
                "productLength=$productLength, " +
                "productName=$productName, " +
                "productPrice=$productPrice, " +
                "productQuantity=$productQuantity, " +
                "productStock=$productStock, " +
                "productVolume=$productVolume, " +
                "productWeight=$productWeight, " +
                "productWidth=$productWidth, " +
                "pwpCampaignId=$pwpCampaignId, " +
                "pwpValidationMessage=$pwpValidationMessage, " +
                "productDiscountStock=$productDiscountStock, " +
                "note=$note, " +
                "isNoteEligible=$isNoteEligible, " +
                "limitQuantity=$limitQuantity, " +
                "pwpType=$pwpType, " +
                "attributes=$attributes, " +
                "totalSaving=$totalSaving, " +
                "id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PwpCart) return false

        if (inventoryActive != other.inventoryActive) return false
        // List equality checks the size and then compares each PriceComponent pairwise with its
        // equals. The same components in a different order make two carts unequal.
        if (priceComponents != other.priceComponents) return false
        if (productActive != other.productActive) return false
        // For Double, compareTo gives a total order in which NaN equals NaN and -0.0 differs from
        // 0.0. This matches Double.hashCode used above, which == on doubles would not.
        if (productHeight.compareTo(other.productHeight) != 0) return false
        if (productId != other.productId) return false
        if (productImage != other.productImage) return false
        if (productLength.compareTo(other.productLength) != 0) return false
        if (productName != other.productName) return false
        if (productPrice != other.productPrice) return false
        if (productQuantity != other.productQuantity) return false
        if (productStock != other.productStock) return false
        if (productVolume.compareTo(other.productVolume) != 0) return false
        if (productWeight.compareTo(other.productWeight) != 0) return false
        if (productWidth.compareTo(other.productWidth) != 0) return false
        if (pwpCampaignId != other.pwpCampaignId) return false
        if (pwpValidationMessage != other.pwpValidationMessage) return false
        if (productDiscountStock != other.productDiscountStock) return false
        if (note != other.note) return false
        if (isNoteEligible != other.isNoteEligible) return false
        if (limitQuantity != other.limitQuantity) return false
        // Private fields of the other instance are reachable here because the check runs inside
        // the same class.
        if (pwpType != other.pwpType) return false
        if (attributes != other.attributes) return false
        if (totalSaving != other.totalSaving) return false
        if (id != other.id) return false

        return true
    }
}
