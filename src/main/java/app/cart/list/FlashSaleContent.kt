/*
 * Renders a flash-sale card: banner, a header with title, countdown or start badge and a see-all
 * button, then a horizontal row of products. FlashSaleSection unwraps the loaded state, works out
 * the event status from the model's start, end and server times, and passes everything to
 * ProductCardContent. ProductCardContent draws the card, hands title and timing to FlashSaleTimer,
 * and builds one CartItemListContent per product. Cart, note, weight and quantity callbacks are
 * passed through unchanged. Product impressions are filtered in FlashSaleSection so each product
 * id is reported once, with its first-seen position.
 */
package app.cart.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonSize
import button.ButtonType
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import countdown.CountdownStyle
import countdown.CountdownTimer
import app.status.EventStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.customer.address.CartDataUiModel
import app.customer.address.FlashSaleUiModel
import app.customer.address.ProductDataUiModel
import palette.Palette
import app.home.ui.ProductUiModel
import app.state.ProductDataState
import theme.AppColors
import theme.AppTheme
import theme.Dimens
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Lays out one flash-sale card at a fixed height of 282 dp from a status the caller has already
 * worked out. The cart products list and the callbacks go to every row item, so each item can
 * match its flash-sale product against what is already in the cart.
 */
@Composable
fun ProductCardContent(
    modifier: Modifier = Modifier,
    status: EventStatus = EventStatus.UP_COMING,
    flashSale: FlashSaleUiModel = FlashSaleUiModel(flashSaleId = 0),
    products: ImmutableList<CartDataUiModel> = persistentListOf(),
    isEnabled: Boolean = false,
    onRetry: () -> Unit = {},
    onIndexSelected: (Int) -> Unit = {},
    onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit = { _, _, _ -> },
    onParamChange: (ChangeCartParam, ProductWeightDataModel) -> Unit = { _, _ -> },
    onNoteChange: (Int, String, ProductUiModel) -> Unit = { _, _, _ -> },
    onTimerFinished: () -> Unit = {},
    onProductImpression: (ProductUiModel) -> Unit = {},
    onWeightChange: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> },
    onQuantityChange: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> }
) {
    // Only RUNNING counts as running, so UP_COMING and FINISH pass false to the items in the same
    // way.
    val isRunning = status == EventStatus.RUNNING
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .fillMaxWidth()
            .height(282.dp)
    ) {
        // Banner image behind the content, or a plain placeholder when there is none
        Box {
            // Only an empty backgroundUrl gets the placeholder colour; any other value goes to
            // AsyncImage as it is.
            if (flashSale.backgroundUrl != "") {
                AsyncImage(
                    model = flashSale.backgroundUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(modifier = Modifier.fillMaxSize().background(Palette.placeholder))
            }
        }
        Column(modifier = Modifier.padding(vertical = Dimens.spacingS)) {
            // The see-all button reports this sale's flashSaleId through onIndexSelected, not a
            // list position.
            FlashSaleTimer(
                modifier = Modifier.padding(horizontal = Dimens.spacingL, vertical = Dimens.spacingS),
                flashSale = flashSale,
                status = status,
                onAction = { onIndexSelected(flashSale.flashSaleId) },
                onTimerFinished = onTimerFinished
            )
            LazyRow(
                modifier = Modifier.fillMaxWidth(1f),
                contentPadding = PaddingValues(horizontal = Dimens.spacingL),
                horizontalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // Items have no stable key, so they are tracked by position. Each item gets the
                // full product list plus its index and reads its own entry from it. The
                // constructor arguments are positional, so their order must match the
                // CartItemListContent parameter order.
                itemsIndexed(flashSale.productList) { index, product ->
                    CartItemListContent(
                        flashSale.productList,
                        products,
                        onNoteChange,
                        onQuantityChange,
                        flashSale,
                        onProductImpression,
                        isEnabled,
                        onRetry,
                        isRunning,
                        onParamChange,
                        onChangeCart,
                        onWeightChange
                    ).Content(index)
                }
            }
        }
    }
}

/**
 * Draws nothing while loading, on any state other than Success, or when the loaded sale has no
 * products. Rows are only composed once there is something to sell.
 */
@Composable
fun FlashSaleSection(
    modifier: Modifier = Modifier,
    state: ProductDataState = ProductDataState.Loading,
    products: ImmutableList<CartDataUiModel> = persistentListOf(),
    isEnabled: Boolean = false,
    onRetry: () -> Unit = {},
    onIndexSelected: (Int) -> Unit = {},
    onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit = { _, _, _ -> },
    onParamChange: (ChangeCartParam, ProductWeightDataModel) -> Unit = { _, _ -> },
    onNoteChange: (Int, String, ProductUiModel) -> Unit = { _, _, _ -> },
    onTimerFinished: () -> Unit = {},
    onProductImpression: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> },
    onWeightChange: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> },
    onQuantityChange: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> }
) {
    // Ids of products already reported as shown, in the order they were first seen
    val selectedItems = remember { mutableStateOf(LinkedHashSet<Int?>()) }

    if (state is ProductDataState.Success) {
        if (state.data.productList.isNotEmpty()) {
            val flashSale = state.data
            // All three times come from the model, including serverTime, so the status follows
            // the data's clock rather than the device clock. It changes only when a recomposition
            // brings new values.
            val startTime = flashSale.startTime
            val endTime = flashSale.endTime
            val currentTime = flashSale.serverTime

            // Running from the start and before the end
            val calculatedStatus = when {
                // until leaves out endTime, so the sale is RUNNING from startTime up to but not
                // including endTime. For example, with start 1000 and end 5000, current 1000 gives
                // RUNNING and current 5000 gives FINISH. If endTime is not after startTime, the
                // range is empty and the status is only UP_COMING or FINISH.
                currentTime in startTime until endTime -> EventStatus.RUNNING
                currentTime < startTime -> EventStatus.UP_COMING
                else -> EventStatus.FINISH
            }

            ProductCardContent(
                modifier = modifier,
                status = calculatedStatus,
                flashSale = flashSale,
                products = products,
                isEnabled = isEnabled,
                onRetry = onRetry,
                onIndexSelected = onIndexSelected,
                onChangeCart = onChangeCart,
                onParamChange = onParamChange,
                onNoteChange = onNoteChange,
                onTimerFinished = onTimerFinished,
                onProductImpression = { product ->
                    if (!selectedItems.value.contains(product.productId)) {
                        // The impression index is the product's position among distinct products
                        // reported so far, not its position in the row. The first new product gets
                        // 0 and the next new one gets 1. A repeat of the first is dropped by the
                        // contains check.
                        selectedItems.value.add(product.productId)
                        val index = selectedItems.value.toList().indexOf(product.productId)
                        onProductImpression(index, product, flashSale)
                    }
                },
                onWeightChange = onWeightChange,
                onQuantityChange = onQuantityChange
            )
        }
    }
}

/**
 * Builds the header row from the status it is given. Before the start it shows either a same-day
 * countdown or a date badge, and otherwise it shows a countdown to endTime. The see-all button is
 * pushed to the far end by SpaceBetween.
 */
@Composable
fun FlashSaleTimer(
    modifier: Modifier = Modifier,
    flashSale: FlashSaleUiModel = FlashSaleUiModel(flashSaleId = 0),
    status: EventStatus = EventStatus.UP_COMING,
    onAction: () -> Unit = {},
    onTimerFinished: () -> Unit = {}
) {
    // A blank-free check on length only: any title with at least one character is shown, and an
    // empty one falls back to the default string resource.
    val title = if (flashSale.title.count() > 0) flashSale.title else stringResource(R.string.text_flash_sale)
    // FINISH has no label text but still reaches the countdown branch below.
    val timeText = when (status) {
        EventStatus.UP_COMING -> stringResource(R.string.text_started)
        EventStatus.RUNNING -> stringResource(R.string.text_end)
        EventStatus.FINISH -> ""
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            Text(text = title, color = AppColors.headerText, style = AppTheme.typography.title)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = timeText, color = AppColors.headerText, style = AppTheme.typography.label)
                Spacer(modifier = Modifier.width(4.dp))
                if (status == EventStatus.UP_COMING) {
                    // Times are in milliseconds. Integer division truncates to whole seconds, for
                    // example 61999 ms gives 61 s.
                    val remainingSeconds =
                        ((flashSale.startTime - flashSale.serverTime) / 1000).toInt()
                    // Days are whole 24-hour spans counted from serverTime, not calendar dates.
                    // For example, 90000 s gives 1 ("Besok"), and 23 hours away still gives 0.
                    val daysDiff = remainingSeconds / 86400
                    // SimpleDateFormat formats startTime in the device's default time zone and
                    // locale. The HH:mm part can therefore differ from the server's local time,
                    // even though the day count uses serverTime.
                    val displayText = when (daysDiff) {
                        0 -> "Hari ini, " +
                            SimpleDateFormat("HH:mm").format(Date(flashSale.startTime))
                        1 -> "Besok, " +
                            SimpleDateFormat("HH:mm").format(Date(flashSale.startTime))
                        else -> SimpleDateFormat("d MMM, HH:mm").format(Date(flashSale.startTime))
                    }
                    // When the start is under 24 hours away, a live countdown from
                    // remainingSeconds is shown. onTimerFinished fires when it ends, so the caller
                    // can refresh and move the status on. Further away, a static badge shows the
                    // formatted date instead.
                    if (daysDiff == 0) {
                        CountdownTimer(
                            seconds = remainingSeconds,
                            style = CountdownStyle.RED,
                            onFinish = onTimerFinished
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth()
                                .clip(RoundedCornerShape(10.dp))
                                .background(AppColors.badgeBackground)
                        ) {
                            Text(
                                text = displayText,
                                modifier = Modifier.padding(horizontal = Dimens.spacingM, vertical = Dimens.spacingXs),
                                color = AppColors.badgeText,
                                style = AppTheme.typography.caption
                            )
                        }
                    }
                } else {
                    // Reached for RUNNING and FINISH. It counts down to endTime from serverTime.
                    // When FlashSaleSection worked out FINISH, this value is zero or negative.
                    CountdownTimer(
                        seconds = ((flashSale.endTime - flashSale.serverTime) / 1000).toInt(),
                        style = CountdownStyle.RED,
                        onFinish = onTimerFinished
                    )
                }
            }
        }
        // onAction is wired by ProductCardContent to report the sale id for the see-all action.
        AppButton(
            text = stringResource(R.string.text_see_all),
            size = ButtonSize.SMALL,
            type = ButtonType.Text,
            onClick = onAction
        )
    }
}
