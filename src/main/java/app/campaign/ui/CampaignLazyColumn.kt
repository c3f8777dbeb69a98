/*
 * Builds the body of a lazy list for a product page. Each call appends items to the given
 * LazyListScope in a fixed top-to-bottom order, and some items are added only when the product,
 * the campaign content, the flash-sale pricing or the results state allow it. The constructor
 * holds every value and callback the items need, and invoke passes them on to item content objects
 * instead of composing UI itself. Several values go to more than one item, such as selectedIndex,
 * itemCount, itemsFlow, scrollState and maxCount. All fields are read-only vals, so showing new
 * data needs a new instance.
 */
package app.campaign.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.product.ui.ProductUiModel
import app.state4.BottomSheetState
import app.state4.CartState
import app.state4.ProductsResult
import util.orZero
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpType
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.VoucherDataModel
import kotlinx.collections.immutable.ImmutableList
import product.pdp.BrandingContentsUiModel
import product.pdp.FlashSaleDetailUiModel
import product.pdp.PdpUiModel
import product.pdp.VariantUiModel

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever a lazy list expects its
 * content lambda.
 */
private class CampaignLazyColumn(
    private val content: Content?,
    private val isPwpVisible: Boolean,
    private val isVoucherVisible: Boolean,
    private val product: PdpUiModel,
    private val pricing: FlashSaleDetailUiModel?,
    private val promotions: BrandingContentsUiModel,
    private val state: ProductsResult,
    private val onIndexClick: (Int) -> Unit,
    private val selectedIndex: Int,
    private val itemCount: Int,
    private val onRetry: () -> Unit,
    private val maxCount: Int,
    private val listHeaderCount: Int,
    private val itemsFlow: ImmutableList<VariantUiModel>,
    private val onItemClick: (Int) -> Unit,
    private val onSelect: (String, Int, Boolean) -> Unit,
    private val startPosition: Int,
    private val endPosition: Int,
    private val isSaved: Boolean,
    private val isFavorite: Boolean,
    private val isOutOfStock: Boolean,
    private val isSubscribed: Boolean,
    private val onLoadMore: () -> Unit,
    private val scrollState: CartState,
    private val onToggle: (Boolean) -> Unit,
            private val onValueChange: (Int, PdpUiModel, Int, Int) -> Unit,
    private val onCustomAction: (Int, PdpUiModel, Boolean, Int, Int) -> Unit,
    private val title: String,
    private val subtitle: String,
    private val remainingCount: Int,
    private val onFilterChange: (BottomSheetState) -> Unit,
    private val onVoucherSelected: (VoucherDataModel) -> Unit,
    private val onWeightChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit,
    private val onCartUpdate: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit,
    private val onItemChange: (Int, String, ProductUiModel, Int) -> Unit,
    private val onDetail: (ProductUiModel) -> Unit,
            private val onDialogResult: (Int, Boolean, Boolean) -> Unit,
    private val onDismiss: () -> Unit
) : (LazyListScope) -> Unit {
    // The order of the scope.item calls is the display order, so moving a call moves that section
    // in the list.
    override operator fun invoke(scope: LazyListScope) {
        // This item is always first, whatever the campaign or product state.
        scope.item(content = VoucherPageItemContent(product, onIndexClick, selectedIndex, itemCount))
        // At most one banner: eligible campaign, minimum payment, discount notice or discount tier.
        if (content?.isEligible == true) {
            scope.item(content = { CampaignContentItem(content) })
        } else if (content?.isEligible == false && !content?.fmtMinimumPayment.isNullOrBlank()) {
            scope.item(content = ContentTitleLambda(content))
        } else if ((isPwpVisible || isVoucherVisible) && product.productInventoryDiscountId != 0 && product.isPwp != true) {
            scope.item(content = AppStore.discountInfoItem)
        } else if (product.productDiscountTierLabel.isNotEmpty() && product.productInventoryDiscountId != null) {
            if (content?.type != PwpType.PWP.name) {
                scope.item(content = DiscountTierItem(product))
            }
        }
        // Only the first flash-sale entry is checked, and missing quota values go through orZero
        // before the comparison. For example, 5 used of 10 total adds the item, while 10 used of
        // 10 does not.
        if (!pricing?.flashSalePdpData?.flashSale.isNullOrEmpty()) {
            if (pricing?.flashSalePdpData?.flashSale?.firstOrNull()?.quota?.used.orZero() <
                pricing?.flashSalePdpData?.flashSale?.firstOrNull()?.quota?.total.orZero()) {
                scope.item(content = ProductItemContent(pricing, onRetry, maxCount))
            }
        }

        // The product list and the next item are always added. Both get the same itemsFlow,
        // selectedIndex and itemCount, so they see the same selection.
        scope.item(content = ProductListItem(listHeaderCount, itemsFlow, onItemClick, onSelect, itemCount, selectedIndex))
        scope.item(
            content = CartViewModel(
                startPosition,
                endPosition,
                product,
                isSaved,
                isFavorite,
                isOutOfStock,
                isSubscribed,
                onLoadMore,
                scrollState,
                onToggle,
                onValueChange,
                onCustomAction,
                title,
                subtitle,
                itemsFlow,
                pricing,
                selectedIndex,
                itemCount,
                remainingCount
            )
        )
        // Here and in the voucher item, maxCount is passed as enabled. The promotion item reports
        // changes through onFilterChange.
        if (!promotions.contents.isNullOrEmpty()) {
            scope.item(
                content = VariantItem(
                    promotion = promotions,
                    onItemChange = onFilterChange,
                    enabled = maxCount
                )
            )
        }
        // This item is added whether or not the promotion item was.
        scope.item(content = AppStore.afterPromotionsItem)
        // The voucher item is added only when the product has at least one voucher.
        if (!product.vouchers.isNullOrEmpty()) {
            scope.item(
                content = VoucherItem(
                    reviewSummary = product,
                    onItemChange = onVoucherSelected,
                    enabled = maxCount
                )
            )
        }
        // A null or blank expiry date adds no item.
        if (!product.expiryDate.isNullOrBlank()) {
            scope.item(content = ExpiryDateItem(product))
        }
        scope.item(content = AppStore.afterVouchersItem)

        // The section header has a fixed item before it and after it, and all three are always
        // added.
        scope.item(content = AppStore.beforeSectionHeaderItem)
        scope.item(content = SectionHeaderItem(product))
        scope.item(content = AppStore.afterSectionHeaderItem)
        // Any state other than Success adds nothing more, including the trailing
        // afterProductsItem, so the list then ends at the section header items.
        if (state is ProductsResult.Success) {
            scope.item(
                content = ToastFactory(
                    scrollState,
                    state,
                    onWeightChange,
                    onCartUpdate,
                    onItemChange,
                    onDetail,
                    onDialogResult,
                    onDismiss,
                    isSubscribed,
                    onLoadMore,
                    remainingCount,
                    itemCount
                )
            )
            scope.item(content = AppStore.afterProductsItem)
        }
    }
}
