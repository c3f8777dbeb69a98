/*
 * Maps a single CartResponse to a CartDataModel, giving every top-level field except id a fixed
 * fallback when it is missing. Nested attributes, modifiers, modifier variants and price
 * components are rebuilt here with their own fallbacks.
 */
package app.cart.mapper2

import app.discount2.Mapper
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.PriceComponentDataModel
import com.fendavel.shop.data.cart.network.response.CartResponse
import util.orZero

class CartMapper : Mapper<CartResponse?, CartDataModel?> {
    override fun map(response: CartResponse?): CartDataModel {
        return toCartDataModel(response)
    }

    /**
     * A null response is accepted, and every field then takes its fallback. For example, height
     * and length become "0.0", width and price texts become empty, counts become 0 and flags
     * become false.
     */
    fun toCartDataModel(response: CartResponse?): CartDataModel {
        return with(response) {
            CartDataModel(
                productHeight = this?.productHeight ?: "0.0",
                productVolume = this?.productVolume ?: 0.0,
                productImage = this?.productImage ?: "",
                productWeight = this?.productWeight ?: 0.0,
                productWidth = this?.productWidth ?: "",
                productPrice = this?.productPrice ?: "",
                productDiscountDailyQuota = this?.productDiscountDailyQuota ?: 0,
                productQuantityNonDiscount = this?.productQuantityNonDiscount ?: 0,
                productName = this?.productName ?: "",
                productQuantity = this?.productQuantity ?: 0,
                productInventoryDiscountId = this?.productInventoryDiscountId ?: 0,
                productDiscountPrice = this?.productDiscountPrice ?: "",
                productId = this?.productId ?: 0,
                productDiscountPercentage = this?.productDiscountPercentage ?: "",
                productStock = this?.productStock ?: 0,
                productActive = this?.productActive ?: false,
                productDiscountStock = this?.productDiscountStock ?: 0,
                productLength = this?.productLength ?: "0.0",
                totalEarnedAstroCoin = this?.totalEarnedAstroCoin ?: 0,
                earnedAstroCoin = this?.earnedAstroCoin ?: 0,
                note = this?.note ?: "",
                isNoteEligible = this?.isNoteEligible ?: false,
                limitQuantity = this?.limitQuantity ?: 0,
                attributes = this?.attributes?.run {
                    // Inside this run, this refers to the attributes, and the inner run below
                    // rebinds it to the modifier, which may be null; that is why those lines use
                    // this?. A null modifier still produces a ModifierResponse with empty text,
                    // false and two empty lists. Null attributes fall back to the no-argument
                    // AttributesResponse.
                    CartDataModel.AttributesResponse(
                        modifier = this.modifier.run {
                            // These arguments are positional, so their order must match the
                            // ModifierResponse constructor.
                            CartDataModel.ModifierResponse(
                                this?.fmt ?: "",
                                this?.allowVariantModifier ?: false,
                                this?.modifierVariantIds.orEmpty(),
                                this?.modifierVariants?.map {
                                    // Null variant entries are not dropped. Their id and price
                                    // change are passed through orZero like any missing value.
                                    CartDataModel.ModifierVariantResponse(
                                        it?.id.orZero(),
                                        it?.priceChange.orZero()
                                    )
                                } ?: listOf()
                            )
                        }
                    )
                } ?: CartDataModel.AttributesResponse(),
                id = this?.id,
                priceComponents = this?.priceComponents?.map {
                    // Unlike in CartItemMapper, the discount fields here also get fallbacks, and
                    // null component entries are mapped rather than skipped.
                    PriceComponentDataModel(
                        componentTitle = it?.componentTitle.orEmpty(),
                        componentType = it?.componentType.orEmpty(),
                        discountPercentage = it?.discountPercentage.orZero(),
                        discountPercentageFmt = it?.discountPercentageFmt.orEmpty(),
                        discountPrice = it?.discountPrice.orZero(),
                        discountPriceFmt = it?.discountPriceFmt.orEmpty(),
                        price = it?.price.orZero(),
                        priceFmt = it?.priceFmt.orEmpty(),
                        quantity = it?.quantity.orZero()
                    )
                }.orEmpty()
            )
        }
    }
}
