/*
 * Builds a RefundListDataUiModel for one order. It copies the two disable flags, then the
 * refundable products, then each past refund. Both the regular and the loyalty product lists of
 * each refund go through the shared mapProduct. Shipping defaults to 0.0 and the other amounts to
 * 0.
 */
package app.refund.mapper

import app.refund2.RefundDataUiModel
import app.refund2.RefundListDataUiModel
import app.refund2.RefundProductDataUiModel
import app.refund2.RefundableProductDataUiModel
import com.fendavel.shop.data.orderdata.network.response.RefundListResponse
import com.fendavel.shop.data.orderdata.network.response.RefundProduct

/**
 * Maps an order's refund list to the screen model. Missing lists become empty and missing fields
 * empty or zero.
 */
class RefundListDataMapper {
    fun mapRefundList(response: RefundListResponse) = RefundListDataUiModel(
        disableComplain = response.disableComplain ?: false,
        disableDisbursement = response.disableDisbursement ?: false,
        refundableProducts = response.refundableProducts.orEmpty().map {
            // productImage is renamed imageUrl. selectedQty keeps its default of 0, so no product
            // starts out picked.
            RefundableProductDataUiModel(
                productId = it.productId ?: 0,
                productName = it.productName.orEmpty(),
                imageUrl = it.productImage.orEmpty(),
                maxRefundableQty = it.maxRefundableQty ?: 0
            )
        },
        refunds = response.refunds.orEmpty().map {
            // Refunds keep the response order; nothing is sorted by createdAt or status.
            RefundDataUiModel(
                createdAt = it.createdAt.orEmpty(),
                message = it.message.orEmpty(),
                refundId = it.refundId ?: 0,
                refundMethod = it.refundMethod.orEmpty(),
                refundProducts = it.refundProducts.orEmpty().map(::mapProduct),
                refundProductsLoyalty = it.refundProductsLoyalty.orEmpty().map(::mapProduct),
                returnGoodsOrderId = it.returnGoodsOrderId ?: 0,
                shippingAmount = it.shippingAmount ?: 0.0,
                status = it.status.orEmpty(),
                statusFmt = it.statusFmt.orEmpty(),
                totalRefund = it.totalRefund ?: 0,
                totalRefundFmt = it.totalRefundFmt.orEmpty(),
                totalRefundLoyalty = it.totalRefundLoyalty ?: 0,
                totalRefundLoyaltyFmt = it.totalRefundLoyaltyFmt.orEmpty(),
                platformAmount = it.platformAmount ?: 0
            )
        }
    )

    /**
     * Shared by refundProducts and refundProductsLoyalty so both map the same way. qtyRefund stays
     * text and defaults to an empty string, not 0.
     */
    private fun mapProduct(product: RefundProduct) = RefundProductDataUiModel(
        productName = product.productName.orEmpty(),
        productPrice = product.productPrice ?: 0,
        productPriceFmt = product.productPriceFmt.orEmpty(),
        qtyRefund = product.qtyRefund.orEmpty()
    )
}
