/*
 * Builds a product bottom sheet whose rows come from cartWeightBarItems, which receives the
 * product model, cart and product-list states and every event callback. The composable itself only
 * derives two size flags from the product model, shows a toast when the weight warning flag is
 * set, and sizes the list. All user actions are passed through unchanged, so callers handle every
 * event and this code keeps no state of its own apart from the remembered sheet state.
 */
package app.campaign.ui

import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.VoucherDataModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import bottomsheet.rememberBottomSheetState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import product.pdp.BrandingContentsUiModel
import product.pdp.FlashSaleDetailUiModel
import product.pdp.PdpUiModel
import product.pdp.VariantUiModel
import app.state4.BottomSheetState
import app.state4.CartState
import app.state4.ProductsResult
import app.product.ui.ProductUiModel
import strings.stringRes
import toast.InfoToast

/**
 * Every callback parameter defaults to an empty lambda and the state parameters default to
 * Loading, so callers pass only the handlers and data they use.
 */
@Composable
fun CartWeightBar(
    pdpUiModel: PdpUiModel,
    productIndex: Int,
    variantIndex: Int,
    modifier: Modifier = Modifier,
    isPwpVisible: Boolean = false,
    isVoucherVisible: Boolean = false,
    title: String = "",
    cartState: CartState = CartState.Loading,
    variants: ImmutableList<VariantUiModel> = persistentListOf(),
    productsResult: ProductsResult = ProductsResult.Loading,
    onFavoriteChange: (Boolean) -> Unit = {
    },
    onVariantChange: (Int, PdpUiModel, Int, Int) -> Unit = { _, _, _, _ ->
    },
    onItemChange: (Int, PdpUiModel, Boolean, Int, Int) -> Unit = { _, _, _, _, _ ->
    },
    onSheetClose: () -> Unit = {
    },
    onCartUpdate: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit = { _, _, _, _ ->
    },
    onWeightChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit = { _, _, _ ->
    },
    onValueChange: (Int, String, ProductUiModel, Int) -> Unit = { _, _, _, _ ->
    },
    onItemClick: (ProductUiModel) -> Unit = {
    },
    onSelect: (Int, Boolean, Boolean) -> Unit = { _, _, _ ->
    },
    onDialogResult: () -> Unit = {
    },
    onDismiss: () -> Unit = {
    },
    onIncrease: (Int) -> Unit = { },
    onDecrease: (Int) -> Unit = { },
    onCustomAction: (String, Int, Boolean) -> Unit = { _, _, _ ->
    },
    itemCount: Int = 0,
    subtitle: String = "",
    isOutOfStock: Boolean = false,
    showMaxWeightWarning: Boolean = false,
    content: Content? = null,
    flashSale: FlashSaleDetailUiModel = FlashSaleDetailUiModel(0),
    onVoucherClick: (VoucherDataModel) -> Unit = {

    },
    onRetry: () -> Unit = {

    },
    brandingContents: BrandingContentsUiModel = BrandingContentsUiModel(0),
    onBottomSheetChange: (BottomSheetState) -> Unit = {},
) {
    // Only an exact zero counts as empty. For example, width 0 and height 120 give isWidthEmpty
    // true and isHeightEmpty false.
    val isWidthEmpty = pdpUiModel.productWidth == 0
    val isHeightEmpty = pdpUiModel.productHeight == 0
    // This check runs during composition, so the toast call repeats on each recomposition while
    // the flag stays true. The same flag is also forwarded to the items below.
    if (showMaxWeightWarning) {
        // The toast is called outside the BottomSheet content, so it does not depend on how the
        // sheet content lays out. The 64 dp bottom padding offsets it from the bottom edge.
        InfoToast.Show(
            stringRes(R.string.text_more_than_max_weight),
            1,
            PaddingValues(bottom = 64.dp)
        )
    }
    // The state is remembered so it survives recomposition instead of being recreated with its
    // initial value each time.
    val state = rememberBottomSheetState(false)
    // onSheetClose is the only callback given to the sheet rather than to the rows.
    BottomSheet(state, onSheetClose) {
        // The caller's modifier is applied to the list, not to the sheet. The 340 dp minimum
        // height keeps the list at least that tall even when it has few rows.
        LazyColumn(modifier = modifier.fillMaxWidth().heightIn(min = 340.dp)) {
            // Every parameter except modifier and onSheetClose is forwarded here, along with the
            // two derived size flags.
            cartWeightBarItems(
                content = content,
                isWidthEmpty = isWidthEmpty,
                isHeightEmpty = isHeightEmpty,
                pdpUiModel = pdpUiModel,
                flashSale = flashSale,
                brandingContents = brandingContents,
                productsResult = productsResult,
                onIncrease = onIncrease,
                onRetry = onRetry,
                itemCount = itemCount,
                variants = variants,
                onDecrease = onDecrease,
                onCustomAction = onCustomAction,
                productIndex = productIndex,
                variantIndex = variantIndex,
                isVoucherVisible = isVoucherVisible,
                showMaxWeightWarning = showMaxWeightWarning,
                isPwpVisible = isPwpVisible,
                isOutOfStock = isOutOfStock,
                onDismiss = onDismiss,
                cartState = cartState,
                onFavoriteChange = onFavoriteChange,
                onVariantChange = onVariantChange,
                onItemChange = onItemChange,
                subtitle = subtitle,
                title = title,
                onBottomSheetChange = onBottomSheetChange,
                onVoucherClick = onVoucherClick,
                onCartUpdate = onCartUpdate,
                onWeightChange = onWeightChange,
                onValueChange = onValueChange,
                onItemClick = onItemClick,
                onSelect = onSelect,
                onDialogResult = onDialogResult,
            )
        }
    }
}
