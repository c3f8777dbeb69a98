/*
 * Builds a CartListDataModel from a CartInfoModel. Its cart lists go to CartItemMapper and its
 * voucher lists go to VoucherMapper, while the remaining discount fields are copied directly.
 */
package app.cart.mapper2

import app.discount2.Mapper
import com.fendavel.shop.data.cart.model.CartListDataModel
import com.fendavel.shop.data.cart.network.response.CartInfoModel

class CartListMapper(
    private val cartToCartDataModel: CartItemMapper,
    private val voucherToVoucherDataModel: VoucherMapper
) : Mapper<CartInfoModel?, CartListDataModel?> {
    /**
     * Always returns a model, even for null input. In that case the three cart lists and both
     * voucher lists become empty lists, while the scalar fields stay null. Constructor fields not
     * named here keep their defaults.
     */
    override fun map(model: CartInfoModel?): CartListDataModel {
        return CartListDataModel(
            imageUrl = model?.imageUrl,
            eligibleVouchers = voucherToVoucherDataModel.toVoucherDataModels(model?.eligibleVouchers.orEmpty()),
            carts = cartToCartDataModel.toCartDataModels(model?.carts.orEmpty()),
            cartsAdjustment = cartToCartDataModel.toCartDataModels(model?.cartsAdjustment.orEmpty()),
            cartsNotProcessed = cartToCartDataModel.toCartDataModels(model?.cartsNotProcessed.orEmpty()),
            ineligibleVouchers = voucherToVoucherDataModel.toVoucherDataModels(model?.ineligibleVouchers.orEmpty()),

            benefit = model?.benefit,
            isAutoApply = model?.isAutoApply,
            productDiscountStock = model?.productDiscountStock,
            productDiscountDailyQuota = model?.productDiscountDailyQuota,
            productDiscountPrice = model?.productDiscountPrice,

            benefitInt = model?.benefitInt,
            productDiscountPercentage = model?.productDiscountPercentage,
        )
    }
}
