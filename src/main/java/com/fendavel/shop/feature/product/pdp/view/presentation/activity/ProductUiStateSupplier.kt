/*
 * Builds the ProductUiModel shown on the product detail page from the current PdpState. A Loaded
 * state with data is copied field by field into the model, and anything else yields a default
 * ProductUiModel(). When the view model's campaignContent holds a PWP campaign, the campaign's id,
 * name, prices, discount label, quota and quantity limits then replace the product's values, and
 * the model is marked isPwp.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import com.fendavel.shop.data.campaign.network.model.response.PwpType
import com.fendavel.shop.data.product.model.PdpDataModel
import kotlin.jvm.internal.Lambda
import util.orZero
import app.state4.PdpState
import app.product.ui.ProductUiModel
import u0.p1_2

class ProductUiStateSupplier(
    private val activity: ProductDetailPageActivity,
    private val pdpState: p1_2<PdpState>
) : Lambda<ProductUiModel>(0), () -> ProductUiModel {

    override fun invoke(): ProductUiModel {
        // A non-Loaded state and a Loaded state with null data both fall through to the default
        // model below.
        val loadedState = pdpState.value as? PdpState.Loaded
        val pdpData: PdpDataModel? = loadedState?.data
        var pdpStateValue = if (pdpData != null) {
            ProductUiModel(
                productId = pdpData.productId,
                productName = pdpData.productName,
                productImages = pdpData.productImages,
                productDescription = pdpData.productDescription,
                price = pdpData.price,
                originalPrice = pdpData.originalPrice,
                discountedPrice = pdpData.discountedPrice,
                memberPrice = pdpData.memberPrice,
                finalPrice = pdpData.finalPrice,
                stockQuantity = pdpData.stockQuantity,
                maxQuantity = pdpData.maxQuantity,
                isActive = pdpData.isActive,
                normalPrice = pdpData.normalPrice,
                productDiscountPercentage = pdpData.discountPercentage,
                productDiscountPrice = pdpData.discountPrice,
                productDiscountQuantity = pdpData.discountQuantity,
                productDiscountTierLabel = pdpData.discountTierLabel,
                productDiscountTierId = pdpData.discountTierId,
                productDiscountTier = pdpData.discountTier,
                promoLabel = pdpData.promoLabel,
                availableDiscountEndDate = pdpData.availableDiscountEndDate,
                isRetail = pdpData.isRetail,
                productCategory = pdpData.productCategory,
                isStatutory = pdpData.isStatutory,
                labelUrl = pdpData.labelUrl,
                purchaseMultiplier = pdpData.purchaseMultiplier,
                vouchers = pdpData.vouchers
            )
        } else {
            ProductUiModel()
        }
        // A PWP campaign overrides the product values with the campaign's
        if (activity.productViewModel().campaignContent.d() != null) {
            val content = activity.productViewModel().campaignContent.d()
            // Only content whose type string equals PwpType.PWP.name is applied; other campaign
            // types leave the product values untouched.
            if (content?.type == PwpType.PWP.name) {
                val pwpContent = activity.productViewModel().campaignContent.d()
                activity.productViewModel()
                if (pwpContent != null) {
                    // The per-order, per-day, per-week, per-month, per-user and per-campaign caps
                    // and the remaining quota are gathered, nulls included, and passed through
                    // ab.a_2.z0 and z70.y_2.t2. Only the first element of the result is used
                    // below.
                    val quantityLimits = z70.y_2.t2(
                        ab.a_2.z0(
                            arrayOf<Int?>(
                                pwpContent.maxQtyPerOrder,
                                pwpContent.maxQtyPerDay,
                                pwpContent.maxQtyPerWeek,
                                pwpContent.maxQtyPerMonth,
                                pwpContent.maxQtyPerUser,
                                pwpContent.maxQtyPerCampaign,
                                pwpContent.remainingQuota
                            )
                        )
                    )
                    // Eligibility comes from the campaign only before the first purchase: a
                    // purchasedCount of 0 takes isEligible, while a purchasedCount of 2 gives true
                    // even if isEligible is false.
                    val isPwpEligible = if (pwpContent.purchasedCount == 0) pwpContent.isEligible else true
                    // The percentage becomes a label string, so a discountPercentage of 15 is
                    // shown as "15%".
                    val productDiscountPercentage = "${pwpContent.discountPercentage}%"
                    val normalPrice = pwpContent.normalPrice
                    val finalPrice = pwpContent.finalPrice
                    val productId = pwpContent.productId
                    val productName = pwpContent.productName
                    // The same first limit feeds both maxQuantity and, converted to Double,
                    // stockQuantity; for stockQuantity a null first limit goes through orZero.
                    val firstLimit = z70.y_2.V1(quantityLimits) as Int?
                    val maxQuantity = firstLimit?.orZero()
                    val pwpQuota = pwpContent.quota
                    val firstLimitValue = z70.y_2.V1(quantityLimits) as Int?
                    val stockQuantity = (firstLimitValue?.toDouble()).orZero()
                    // Setting productDiscountPrice to 0 and productDiscountTier to null drops the
                    // regular tiered discount. Fields not named here, such as images, description
                    // and vouchers, keep the values from the PDP data.
                    pdpStateValue = pdpStateValue.copy(
                        productId = productId,
                        productName = productName,
                        finalPrice = finalPrice,
                        stockQuantity = stockQuantity,
                        maxQuantity = maxQuantity,
                        normalPrice = normalPrice,
                        productDiscountPercentage = productDiscountPercentage,
                        productDiscountPrice = 0,
                        isPwpEligible = isPwpEligible,
                        isPwp = true,
                        pwpQuota = pwpQuota,
                        productDiscountTier = null
                    )
                }
            }
        }
        return pdpStateValue
    }
}
