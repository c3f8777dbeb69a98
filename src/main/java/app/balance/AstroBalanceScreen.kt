/*
 * Builds a Compose screen for a payment balance: a header, a menu, up to two benefits, up to two
 * products and a dated history list, with shimmer placeholders while sections load.
 * AstroBalanceScreen takes three separate load states. Keyed LaunchedEffects copy each Success
 * payload into remembered state, and the list renders from those copies. Each section shows its
 * content when its copy is non-empty, falls back to a placeholder while its state is Loading, and
 * otherwise shows nothing. The background and title colour depend on whether the header row is
 * currently laid out.
 */
package app.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.payment.model.AstroBalanceBenefitDataModel
import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceDataModel
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceHistoryDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import shimmer.ShimmerBox
import app.state2.BalanceHistoryState
import app.state2.BalanceState
import app.state2.ProductListState
import theme.AppColors
import theme.AppTheme
import app.param.ClickItemVoucherParam
import app.param.ClickRefundParam
import tracking.ViewBalanceParam

/**
 * Card-styled row with an image and a title. It fills the size it is given, so the caller's
 * modifier decides the width. The padding comes before the background and border, so it leaves a
 * 4dp transparent gap around each card.
 */
@Composable
fun ImageWithLabel(
    modifier: Modifier = Modifier,
    title: String = "",
    imageUrl: String = ""
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(4.dp)
            .background(AppColors.cardBackground, RoundedCornerShape(8.dp))
            .border(1.dp, AppColors.cardBorder, RoundedCornerShape(8.dp))
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            q6.b(
                imageUrl,
                "",
                Modifier
                    .size(44.dp, 44.dp)
                    .padding(end = 8.dp),
                painterResource(R.drawable.ic_image_placeholder),
            )
            Text(text = title, style = AppTheme.typography.labelMedium)
        }
    }
}


/**
 * Placeholder for the benefits section: one title bar above a row of two 56dp tiles, the same
 * count the screen shows for real benefits.
 */
@Composable
fun BenefitLoadingPlaceholder(modifier: Modifier = Modifier) {
    Column(modifier = modifier.background(Color.White)) {
        ShimmerBox(
            RoundedCornerShape(8.dp),
            Modifier
                .padding(start = 16.dp, bottom = 12.dp)
                .width(190.dp)
                .height(24.dp)
        )
        // Each tile takes weight(1f), so the two split the row evenly. The padding is applied
        // after the weight, so the gap sits inside each half.
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            ShimmerBox(
                RoundedCornerShape(8.dp),
                Modifier
                    .weight(1f)
                    .padding(4.dp)
                    .height(56.dp)
            )
            ShimmerBox(
                RoundedCornerShape(8.dp),
                Modifier
                    .weight(1f)
                    .padding(4.dp)
                    .height(56.dp)
            )
        }
    }
}

/**
 * Placeholder for the history section: a title bar, a short subheading bar, then one row shaped
 * like a history entry with an icon square, three stacked text lines and a trailing amount bar.
 */
@Composable
fun HistoryLoadingPlaceholder(modifier: Modifier = Modifier) {
    Column(modifier = modifier.background(Color.White)) {
        ShimmerBox(
            RoundedCornerShape(8.dp),
            Modifier
                .padding(start = 16.dp, bottom = 12.dp)
                .width(190.dp)
                .height(24.dp)
        )
        ShimmerBox(
            RoundedCornerShape(8.dp),
            Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .width(60.dp)
                .height(12.dp)
        )
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ShimmerBox(
                RoundedCornerShape(8.dp),
                Modifier
                    .size(32.dp, 32.dp)
                    .padding(end = 8.dp)
            )
            // The weight makes this column take whatever width the fixed-size icon and trailing
            // bar leave over.
            Column(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
            ) {
                ShimmerBox(
                    RoundedCornerShape(8.dp),
                    Modifier
                        .padding(start = 16.dp, bottom = 4.dp)
                        .width(190.dp)
                        .height(20.dp)
                )
                ShimmerBox(
                    RoundedCornerShape(8.dp),
                    Modifier
                        .padding(start = 16.dp, bottom = 4.dp)
                        .width(200.dp)
                        .height(18.dp)
                )
                ShimmerBox(
                    RoundedCornerShape(8.dp),
                    Modifier
                        .padding(start = 16.dp, bottom = 4.dp)
                        .width(160.dp)
                        .height(12.dp)
                )
            }
            ShimmerBox(
                RoundedCornerShape(8.dp),
                Modifier
                    .padding(start = 16.dp, bottom = 4.dp)
                    .width(100.dp)
                    .height(20.dp)
            )
        }
    }
}

/**
 * Every state defaults to Idle, so with no arguments only the header and menu render, using a
 * default balance. product is the currently selected product and is handed to every product row.
 * isBalanceVisible decides whether onClickRefund fires after a balance success.
 */
@Composable
fun AstroBalanceScreen(
    modifier: Modifier = Modifier,
    balanceState: BalanceState = BalanceState.Idle,
    productState: ProductListState = ProductListState.Idle,
    historyState: BalanceHistoryState = BalanceHistoryState.Idle,
    isBalanceVisible: Boolean = false,
    product: ProductDataModel = ProductDataModel(),
    onBackClick: () -> Unit = {},
    onQuestionMarkClick: () -> Unit = {},
    onProductSelected: (ProductDataModel) -> Unit = {},
    onHistoryRetry: () -> Unit = {},
    onBenefitSelected: (AstroBalanceBenefitDataModel) -> Unit = {},
    onRetry: () -> Unit = {},
    onClickVoucher: (ClickItemVoucherParam) -> Unit = {},
    onClickRefund: (ClickRefundParam) -> Unit = {},
    onViewBalance: (ViewBalanceParam) -> Unit = {},
) {
    // Shared by the LazyColumn and the header-visibility check, so both read the same scroll
    // position.
    val listState = rememberLazyListState()
    // Holds at most two benefits, taken from the latest successful balance.
    val benefits = remember {
        mutableStateOf<ImmutableList<AstroBalanceBenefitDataModel>>(persistentListOf())
    }
    val products = remember {
        mutableStateOf<ImmutableList<ProductDataModel>>(persistentListOf())
    }
    // Starts as a default model and is replaced only on Success. It keeps its last value through
    // later Loading or error states.
    var balance by remember { mutableStateOf(PaymentAstroBalanceDataModel()) }
    val history = remember { mutableStateOf(PaymentAstroBalanceHistoryDataModel()) }

    // The header counts as visible while its item is laid out in the list
    val isHeaderVisible by remember {
        // derivedStateOf notifies readers only when the boolean flips, not on every scroll frame.
        derivedStateOf {
            // The key must match the header item's key in the list. If the two differ, this is
            // always false and the background stays white.
            listState.layoutInfo.visibleItemsInfo.any { it.key == "HEADER" }
        }
    }

    // The effect restarts only when balanceState changes by equality, so an equal Success emitted
    // again does not run it. Any non-Success state leaves the stored values untouched.
    LaunchedEffect(balanceState) {
        if (balanceState is BalanceState.Success) {
            benefits.value = balanceState.data.benefits.take(2).toImmutableList()
            balance = balanceState.data
            if (!isBalanceVisible) {
                // balance is assigned just above, so the param carries the new amounts. Reversing
                // the order would send the previous balance's amounts.
                onClickRefund(
                    ClickRefundParam(
                        balance.totalBalance,
                        balance.refundBalance,
                        balance.activeBalance
                    )
                )
            }
        }
    }

    // Same pattern as the balance effect: only Success overwrites, so the previous history stays
    // on screen while a reload is in progress.
    LaunchedEffect(historyState) {
        if (historyState is BalanceHistoryState.Success) {
            history.value = historyState.data
        }
    }

    LaunchedEffect(productState) {
        if (productState is ProductListState.Success) {
            // Only the first two products are kept; a list of five yields two rows.
            products.value = productState.data.take(2).toImmutableList()
        }
    }

    // Gradient while the header row is laid out, plain white once it scrolls out. The caller's
    // modifier is kept ahead of the background.
    Column(
        modifier = if (isHeaderVisible) {
            modifier.background(
                Brush.linearGradient(
                    0f to Color(0xFF31A8FF),
                    1f to Color(0xFF0063D8),
                )
            )
        } else {
            modifier.background(Color.White)
        }
    ) {
        Row {
            // A transparent background and zero elevation let the column's gradient or white show
            // through the bar, so it matches the list below it.
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.text_balance_page_astro_balance),
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentSize(Alignment.Center),
                        color = if (isHeaderVisible) Color.White else AppColors.primaryText,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { onBackClick() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { onQuestionMarkClick() }) {
                        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                    }
                },
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
            )
        }

        LazyColumn(state = listState) {
            // This key is what isHeaderVisible looks for in the visible items.
            item(key = "HEADER") {
                BalanceHeader(
                    balanceState = balanceState,
                    balance = balance,
                    onHistoryClick = onHistoryRetry,
                )
            }
            item {
                BalanceMenu(
                    balanceState = balanceState,
                    balance = balance,
                    onClickVoucher = onClickVoucher,
                )
            }
            // Tests the full benefit list, while the rows come from the trimmed copy. Both come
            // from the same Success, so they agree on emptiness. Content wins over the
            // placeholder, so stale benefits stay visible during a reload.
            if (balance.benefits.isNotEmpty()) {
                item { BenefitSectionTitle() }
                addItems(benefits.value, this) { benefit ->
                    BenefitItem(benefit = benefit, onClick = onBenefitSelected)
                }
            } else if (balanceState is BalanceState.Loading) {
                item { BenefitLoadingPlaceholder() }
            }
            // Tested on the stored copy, so products from an earlier success stay shown while
            // productState is Loading again.
            if (products.value.isNotEmpty()) {
                item { Spacer(modifier = Modifier.height(8.dp)) }
                item { ProductSectionTitle() }
                addItems(products.value, this) { item ->
                    ProductItem(
                        product = item,
                        selectedProduct = product,
                        balance = balance,
                        onProductSelected = onProductSelected,
                        onViewBalance = onViewBalance,
                    )
                }
            } else if (productState is ProductListState.Loading) {
                item { LoadingList() }
            }
            // Same precedence rule as benefits and products: stored history first, the placeholder
            // only when it is empty and loading.
            if (history.value.histories.isNotEmpty()) {
                item { Spacer(modifier = Modifier.height(8.dp)) }
                item { HistorySectionTitle() }
                val histories = history.value.histories
                // The entries get no keys and are addressed by position, so equal entries can coexist.
                items(histories) { item ->
                    val index = history.value.histories.indexOf(item)
                    // isLast is true for the first entry and for each entry whose date differs
                    // from the one before it. For dates A, A, B it gives true, false, true.
                    HistoryDetailItem(
                        isLast = index == 0 || history.value.histories[index - 1].date != item.date,
                        model = item,
                    )
                }
                // The see-all button appears only with at least five entries; four entries show no
                // button. Its click goes to onRetry.
                if (history.value.histories.size >= 5) {
                    item { SeeAllHistoryButton(onClick = onRetry) }
                }
            } else if (historyState is BalanceHistoryState.Loading) {
                // Keeps the same 8dp gap above the placeholder as above the loaded history
                // section.
                item { Spacer(modifier = Modifier.height(8.dp)) }
                item { HistoryLoadingPlaceholder() }
            }
        }
    }
}

/**
 * Selection swaps both the fill and border colours. The description is not shown as text; it goes
 * to the image call. A blank subtitle hides the discount label entirely.
 */
@Composable
fun BenefitCard(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    description: String = "",
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // clickable comes after the padding, so taps in the 4dp margin outside the card do nothing.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(4.dp)
            .background(
                if (isSelected) AppColors.selectedCardBackground else AppColors.cardBackground,
                RoundedCornerShape(8.dp)
            )
            .border(
                1.dp,
                if (isSelected) AppColors.selectedCardBorder else AppColors.cardBorder,
                RoundedCornerShape(8.dp)
            )
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            q6.b(
                description,
                "",
                Modifier
                    .size(32.dp, 32.dp)
                    .padding(end = 8.dp),
                painterResource(R.drawable.ic_image_placeholder),
            )
            Column {
                // isNotBlank treats a whitespace-only subtitle as absent. A present subtitle is
                // shown behind a fixed prefix on a coloured chip.
                if (subtitle.isNotBlank()) {
                    Text(
                        text = "Diskon " + subtitle,
                        modifier = Modifier
                            .background(AppColors.discountBackground, RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        color = Color.White,
                        style = AppTheme.typography.caption.copy(fontWeight = FontWeight.Bold),
                    )
                }
                Text(text = title, style = AppTheme.typography.labelMedium)
            }
        }
    }
}

/**
 * Placeholder for the products section: a title bar, a subtitle bar and one row of two tiles,
 * matching the two products the screen shows at most.
 */
@Composable
fun LoadingList(modifier: Modifier = Modifier) {
    Column(modifier = modifier.background(Color.White)) {
        ShimmerBox(
            RoundedCornerShape(8.dp),
            Modifier
                .padding(start = 16.dp, bottom = 4.dp)
                .width(190.dp)
                .height(24.dp)
        )
        ShimmerBox(
            RoundedCornerShape(8.dp),
            Modifier
                .padding(start = 16.dp, bottom = 12.dp)
                .width(210.dp)
                .height(16.dp)
        )
        repeat(1) {
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                ShimmerBox(
                    RoundedCornerShape(8.dp),
                    Modifier
                        .weight(1f)
                        .padding(4.dp)
                        .height(56.dp)
                )
                ShimmerBox(
                    RoundedCornerShape(8.dp),
                    Modifier
                        .weight(1f)
                        .padding(4.dp)
                        .height(56.dp)
                )
            }
        }
    }
}

/**
 * Emits one lazy item per element, with no keys or content types, so Compose tracks these rows
 * only by position. An empty list emits nothing. The scope is passed as an argument, so callers
 * inside a LazyColumn block pass `this`.
 */
fun <T> addItems(
    items: ImmutableList<T>,
    lazyListScope: LazyListScope,
    itemContent: @Composable (T) -> Unit
) {
    // Each row reads its element by index when it is composed, so the list must not change size
    // between being counted here and being read.
    lazyListScope.items(count = items.size) { index ->
        itemContent(items[index])
    }
}
