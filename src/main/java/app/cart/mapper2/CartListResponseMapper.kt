/*
 * Converts the full cart list response into a CartListDataModel. Each cart entry goes to
 * CartMapper, and each voucher goes to one of two VoucherMapper instances, one for eligible and
 * one for ineligible vouchers. Loyalty entries go through toLoyaltyDataModel, and
 * purchase-with-purchase carts are rebuilt field by field here. No state is kept between calls, so
 * map can be called repeatedly.
 */
package app.cart.mapper2

import app.discount2.Mapper
import com.fendavel.shop.data.cart.model.CartListDataModel
import com.fendavel.shop.data.cart.model.PwpCartData
import com.fendavel.shop.data.cart.model.VoucherCashbackDataModel
import com.fendavel.shop.data.cart.network.response.CartListResponse
import com.fendavel.shop.data.cart.network.response.toLoyaltyDataModel

class CartListResponseMapper(
    private val cartMapper: CartMapper,
    private val eligibleVoucherMapper: VoucherMapper,
    private val ineligibleVouchersMapper: VoucherMapper
) : Mapper<CartListResponse?, CartListDataModel?> {

    /**
     * A null response still yields a model. Its nullable fields come out null, the loyalty and pwp
     * lists come out empty, and totalPriceAstroCoin comes out 0.
     */
    override fun map(response: CartListResponse?): CartListDataModel {
        return CartListDataModel(
            voucherError = response?.voucherError,
            voucherDetail = response?.voucherDetail,
            imageUrl = response?.imageUrl,
            eligibleVouchers = response?.eligibleVouchers?.run {
                filterNotNull().map { eligibleVoucherMapper.toVoucherDataModel(it) }
            },
            ineligibleVouchers = response?.ineligibleVouchers?.run {
                filterNotNull().map { ineligibleVouchersMapper.toVoucherDataModel(it) }
            },
            promoCode = response?.promoCode,
            promoType = response?.promoType,
            carts = response?.carts?.run {
                filterNotNull().map { cartMapper.toCartDataModel(it) }
            },
            cartsNotProcessed = response?.cartsNotProcessed?.run {
                filterNotNull().map { cartMapper.toCartDataModel(it) }
            },
            cartsAdjustment = response?.cartsAdjustment?.run {
                filterNotNull().map { cartMapper.toCartDataModel(it) }
            },
            totalPrice = response?.totalPrice,
            totalPriceQuickmart = response?.totalPriceQuickmart,
            voucherCashback = VoucherCashbackDataModel(
                response?.voucherCashback?.let {
                    it.voucherMinimum
                },
                response?.voucherCashback?.voucherCashbackValue,
            ),
            isAutoApply = response?.isAutoApply,

            // product discount
            voucherId = response?.voucherId,
            benefit = response?.benefit,
            productInventoryDiscountId = response?.productInventoryDiscountId,
            productDiscountStock = response?.productDiscountStock,
            productDiscountDailyQuota = response?.productDiscountDailyQuota,
            productDiscountPrice = response?.productDiscountPrice,

            benefitInt = response?.benefitInt,
            productDiscountPercentage = response?.productDiscountPercentage,

            // astro coin
            totalEarnedAstroCoinFmt = response?.totalEarnedAstroCoinFmt,
            totalEarnedAstroCoin = response?.totalEarnedAstroCoin,
            totalPriceAstroCoin = response?.totalPriceAstroCoin ?: 0,

            //Loyalty
            loyaltyCart = response?.loyaltyCart?.map { it.toLoyaltyDataModel() } ?: listOf(),
            loyaltyCartSpecial = response?.loyaltyCartSpecial?.map { it.toLoyaltyDataModel() }
                ?: listOf(),
            loyaltyCartNotProcessed = response?.loyaltyCartNotProcessed?.map { it.toLoyaltyDataModel() }
                ?: listOf(),

            pwpCarts = response?.pwpCarts?.map {
                // Each pwp cart is copied field by field with no defaults, so nulls in the
                // response stay null. A missing pwpCarts list becomes an empty list through
                // orEmpty.
                PwpCartData(
                    inventoryActive = it.inventoryActive,
                    productActive = it.productActive,
                    productHeight = it.productHeight,
                    productId = it.productId,
                    productImage = it.productImage,
                    productLength = it.productLength,
                    productName = it.productName,
                    productPrice = it.productPrice,
                    productQuantity = it.productQuantity,
                    productStock = it.productStock,
                    productVolume = it.productVolume,
                    productWeight = it.productWeight,
                    productWidth = it.productWidth,
                    pwpCampaignId = it.pwpCampaignId,
                    pwpValidationMessage = it.pwpValidationMessage,
                    productDiscountStock = it.productDiscountStock,
                    note = it.note,
                    isNoteEligible = it.isNoteEligible,
                    limitQuantity = it.limitQuantity
                )
            }.orEmpty()
        )
    }


}
