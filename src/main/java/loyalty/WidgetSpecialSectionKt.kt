/*
 * Draws a tabbed loyalty promotion in which each tab shows one coin-priced product with a banner,
 * a campaign status label, a countdown or date, and a redeem control. WidgetSpecialSection turns
 * the selected tab and its content into a ProductUiModel and passes it to WidgetSpecialContent.
 * WidgetSpecialContent lays out the banner and product card and, for ongoing campaigns, hands the
 * control to WidgetSpecialGiftSection. The gift section picks a progress bar, a disabled button, a
 * redeem button or a quantity stepper, and user actions travel back up as CartModifyModel values
 * through the onQuantityChange, onUpdate and onItemClick callbacks. The status strings
 * "SCHEDULED", "ONGOING" and "FINISHED" decide which label, timer and content appear, and the
 * selected tab index and the timer's remaining milliseconds are the only state kept in
 * composition.
 */
package loyalty

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.AppButton
import button.ButtonStyle
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import component.ProductImage
import component.QuantityStepper
import app.activitysheet.StyledText
import extensions.formatDate
import extensions.toLoyalty
import image.NetworkImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mapper.rememberTabPagerState
import mapper.toProductUiModel
import ui.model.ProductUiModel
import ripple.NoRippleTheme
import widget.type.WidgetType
import theme.AppFonts
import theme.ThemeAccess
import util.orZero
import utils.toFormattedString
import widget.WidgetConfig
import app.loyalty.model.WidgetTabContentModel
import app.loyalty.model.WidgetTabModel

/**
 * Lays out one campaign product over its banner image. The whole box is one click target that
 * reports the item with WidgetType.WIDGET_SPECIAL, the section id, the coin balance and a fixed 0.
 * The redeem area appears only when status is "ONGOING" and stock is positive. Its maximum
 * quantity is derived here from the coins left, the price, the stock and what is already in the
 * cart.
 */
@Composable
fun WidgetSpecialContent(
    sectionId: String,
    item: ProductUiModel,
    bannerUrl: String,
    coinBalance: Int,
    usedCoins: Int,
    status: String,
    remainingTime: Long,
    modifier: Modifier = Modifier,
    isRedeemDisabled: Boolean = false,
    selectedQuantity: Int = 0,
    loyaltyList: ImmutableList<Loyalty> = persistentListOf(),
    onUpdate: (CartModifyModel, Loyalty) -> Unit = { _, _ -> },
    onItemClick: (ProductUiModel, WidgetType, String, Int) -> Unit = { _, _, _, _ -> },
    onQuantityChange: (Boolean, Int) -> Unit = { _, _ -> },
    onCountdownFinished: (Int) -> Unit = {},
    onAction: (ProductUiModel, WidgetType, String, Int, Int) -> Unit = { _, _, _, _, _ -> }
) {
    // cartQuantity comes from getCartQuantity with this product's id and the loyalty list. It both
    // caps the stepper and decides between the redeem button and the stepper below.
    val cartQuantity = getCartQuantity(item.productId, loyaltyList)
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null, a tap gives no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            onAction(item, WidgetType.WIDGET_SPECIAL, sectionId, coinBalance, 0)
        }
    ) {
        // The banner is drawn first so the following Column, with the same 206 dp height, sits on
        // top of it inside the Box.
        NetworkImage(
            bannerUrl,
            "",
            Modifier.fillMaxSize().height(206.dp),
            contentScale = ContentScale.FillHeight
        )

        Column(
            modifier = Modifier.fillMaxWidth().height(206.dp).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = statusToString(status),
                    color = ThemeAccess.colors.textPrimary,
                    style = ThemeAccess.typography.bodySmallBold
                )

                Spacer(Modifier.width(ThemeAccess.dimens.spaceSmall))

                // The stopwatch badge and timer are left out for finished campaigns; any other
                // status, including an unknown one, gets them.
                if (status != "FINISHED") {
                    // The 999 dp corner radius is larger than half the 20 dp height, so the badge
                    // is drawn as a pill.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(20.dp)
                            .background(ThemeAccess.colors.badgeBackground, RoundedCornerShape(999.dp))
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_stopwatch),
                            contentDescription = "",
                            contentScale = ContentScale.Inside
                        )

                        // The timer receives the tab's start and end times, which
                        // WidgetSpecialSection copied onto the product, and reports the end of the
                        // countdown with the product id after orZero.
                        WidgetSpecialTimer(remainingTime, status, item.startTime, item.endTime) {
                            onCountdownFinished(item.productId.orZero())
                        }
                    }
                }
            }

            Spacer(Modifier.height(ThemeAccess.dimens.spaceSmall))

            // Fixed-height card holding the product image on the left and the name, price and
            // action on the right.
            Row(
                modifier = Modifier
                    .height(146.dp)
                    .fillMaxWidth()
                    .background(ThemeAccess.colors.cardBackground, RoundedCornerShape(8.dp))
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(ThemeAccess.dimens.spaceMedium, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(contentAlignment = Alignment.TopCenter) {
                    // Placeholder images without a url are stretched to the card width
                    val contentScale = if (item.imageUrl.isNotBlank()) ContentScale.Fit else ContentScale.FillWidth
                    ProductImage(
                        item.imageUrl,
                        contentScale,
                        Modifier
                            .size(130.dp)
                            .background(ThemeAccess.colors.cardBackground, RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp))
                    )
                }

                Box(modifier = Modifier.fillMaxHeight()) {
                    Column(
                        modifier = Modifier.padding(horizontal = 8.dp).align(Alignment.Center),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = item.name,
                            color = ThemeAccess.colors.textPrimary,
                            fontFamily = AppFonts.primary,
                            style = ThemeAccess.typography.bodyMedium
                        )

                        // The discount badge and the struck-through original price show only for a
                        // positive discount percentage.
                        if (item.discountPercentage > 0) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Box(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(colorResource(R.color.red_6))
                                ) {
                                    Text(
                                        text = "${item.discountPercentage}%",
                                        modifier = Modifier.padding(2.dp),
                                        color = colorResource(R.color.white),
                                        style = ThemeAccess.typography.captionBold
                                    )
                                }

                                // originalCoinPrice is formatted and joined with the coin unit
                                // string, then shown with a line through it as the pre-discount
                                // price.
                                StyledText(
                                    "${item.originalCoinPrice.toFormattedString()} ${stringResource(R.string.loyalty_coin)}",
                                    TextStyle(textDecoration = TextDecoration.LineThrough),
                                    Modifier.padding(start = 4.dp),
                                    colorResource(R.color.grey_3),
                                    fontSize = 10.sp
                                )
                            }
                        }

                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(R.drawable.ic_astro_koin_big),
                                contentDescription = "",
                                modifier = Modifier.size(16.dp)
                            )

                            Spacer(Modifier.width(ThemeAccess.dimens.spaceExtraSmall))

                            Text(
                                text = "${item.coinPrice.toFormattedString()} ${stringResource(R.string.loyalty_coin)}",
                                color = ThemeAccess.colors.textPrimary,
                                style = ThemeAccess.typography.bodyLarge
                            )
                        }

                        // FINISHED and unknown statuses render nothing below the price.
                        when (status) {
                            "SCHEDULED" -> {
                                Text(
                                    text = stringResource(R.string.loyalty_campaign_coming_soon),
                                    color = ThemeAccess.colors.textDisabled,
                                    style = ThemeAccess.typography.titleSmall
                                )
                            }

                            "ONGOING" -> {
                                // Stock of zero or less replaces the redeem control with an
                                // out-of-stock label.
                                if (item.stock <= 0) {
                                    Text(
                                        text = stringResource(R.string.loyalty_out_of_stock),
                                        color = ThemeAccess.colors.textDisabled,
                                        style = ThemeAccess.typography.titleSmall
                                    )
                                } else {
                                    // Coins already used are subtracted from the balance before
                                    // working out how many more units fit.
                                    val availableCoins = coinBalance - usedCoins
                                    // Division happens only for a positive price; otherwise the
                                    // available coin count itself is used as the quantity.
                                    // Example: 300 coins available at price 100 gives 3.
                                    val affordableQuantity =
                                        if (item.coinPrice > 0) availableCoins / item.coinPrice else availableCoins
                                    // The stepper limit is the smaller of the stock and what is
                                    // affordable plus what is already in the cart, so units
                                    // already in the cart stay reachable. Example: balance 500,
                                    // used 200, price 100, cart 1 and stock 2 gives min(2, 3 + 1)
                                    // = 2.
                                    val maxQuantity = listOf(item.stock, affordableQuantity + cartQuantity).min()

                                    // The Int passed up as the second argument of onQuantityChange
                                    // is the coin price that the gift section supplies. Every
                                    // change also sends the cart change with item.toLoyalty()
                                    // through onUpdate.
                                    WidgetSpecialGiftSection(
                                        cartQuantity,
                                        coinBalance,
                                        usedCoins,
                                        maxQuantity,
                                        item,
                                        isRedeemDisabled = isRedeemDisabled,
                                        selectedQuantity = selectedQuantity,
                                        onQuantityChange = { isIncrease: Boolean, quantity: Int, cartModifyModel: CartModifyModel ->
                                            onQuantityChange(isIncrease, quantity)
                                            onUpdate(cartModifyModel, item.toLoyalty())
                                        },
                                        onItemClick = { data: ProductUiModel, quantity: Int ->
                                            onItemClick(data, WidgetType.WIDGET_SPECIAL, sectionId, quantity)
                                        }
                                    )
                                }
                            }

                            "FINISHED" -> {}

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}

/**
 * Chooses the action control for an ongoing campaign, checking in this order: too few coins shows
 * a progress bar, a disabled flag shows a greyed redeem button, an item not in the cart shows a
 * redeem button, and anything else shows a quantity stepper. Each callback receives the coin
 * price, not a quantity, as its Int, together with a CartModifyModel describing the cart change.
 */
@Composable
fun WidgetSpecialGiftSection(
    cartQuantity: Int,
    coinBalance: Int,
    usedCoins: Int,
    maxQuantity: Int,
    data: ProductUiModel,
    modifier: Modifier = Modifier,
    isRedeemDisabled: Boolean = false,
    selectedQuantity: Int = 0,
    onQuantityChange: (Boolean, Int, CartModifyModel) -> Unit = { _, _, _ -> },
    onItemClick: (ProductUiModel, Int) -> Unit = { _, _ -> }
) {
    // Compares the whole balance, not the balance minus used coins, with the price; used coins
    // only matter in the redeem branch below.
    val isCoinInsufficient = coinBalance < data.coinPrice
    val isNotInCart = cartQuantity == 0

    // This branch takes priority over isRedeemDisabled, so a user short of coins sees progress
    // even when redemption is disabled.
    if (isCoinInsufficient) {
        // coinProgress is divided by 100 and clamped to 0..1 for the indicator; a value of 150
        // ends up as 1.
        val progress = (data.coinProgress / 100).toFloat().coerceIn(0f, 1f)

        Column(
            modifier = modifier.fillMaxWidth().height(32.dp),
            verticalArrangement = Arrangement.Center
        ) {
            LinearProgressIndicator(
                progress = progress,
                backgroundColor = ThemeAccess.colors.progressBackground,
                color = ThemeAccess.colors.progressForeground,
                modifier = Modifier.fillMaxWidth(1f).height(6.dp).clip(RoundedCornerShape(8.dp))
            )

            Spacer(Modifier.height(ThemeAccess.dimens.spaceTiny))

            val labelStyle = ThemeAccess.typography.caption
            Text(
                text = data.coinProgressLabel,
                color = ThemeAccess.colors.textSecondary,
                style = labelStyle
            )

            // The gift note shows only when giftAvailable is at least 1 and no greater than
            // selectedQuantity. Example: giftAvailable 2 shows with selectedQuantity 3 and hides
            // with selectedQuantity 1. A selectedQuantity of 0 gives an empty range, so the note
            // never shows.
            if (data.giftAvailable in 1..selectedQuantity) {
                Spacer(Modifier.height(ThemeAccess.dimens.spaceTiny))

                Text(
                    text = stringResource(R.string.loyalty_gift_available) + " " + data.giftAvailable,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = ThemeAccess.colors.textHighlight,
                    style = labelStyle
                )
            }
        }
    } else if (isRedeemDisabled) {
        // The disabled button keeps the same size and label as the active one but has an empty
        // click handler.
        AppButton(
            onClick = {},
            style = ButtonStyle.Primary.Medium,
            modifier = Modifier.width(100.dp).height(39.dp),
            enabled = false,
            text = stringResource(R.string.loyalty_loyalty_redeem)
        )
    } else if (isNotInCart) {
        // Unlike isCoinInsufficient, this check counts coins already used. Example: balance 300,
        // used 250 and price 100 passes the first check, but 50 < 100, so the button is disabled.
        val isRedeemable = coinBalance - usedCoins >= data.coinPrice

        if (data.giftAvailable in 1..selectedQuantity) {
            Text(
                text = stringResource(R.string.loyalty_gift_available) + " " + data.giftAvailable,
                modifier = Modifier.padding(bottom = 8.dp),
                color = ThemeAccess.colors.textHighlight,
                style = ThemeAccess.typography.caption
            )
        }

        // onClick repeats the isRedeemable check, so the callbacks fire only when the button is
        // enabled.
        AppButton(
            onClick = {
                if (isRedeemable) {
                    // onItemClick is reported before the cart change, with a quantity of 1 for the
                    // first unit.
                    onItemClick(data, 1)
                    // Adds a single unit: isIncrease is true, and the CartModifyModel carries the
                    // product id, quantity 1, the loyalty id and false.
                    onQuantityChange(
                        true,
                        data.coinPrice,
                        CartModifyModel(data.productId, 1, data.loyaltyId, false)
                    )
                }
            },
            style = ButtonStyle.Primary.Medium,
            modifier = Modifier.width(100.dp).height(39.dp),
            enabled = isRedeemable,
            text = stringResource(R.string.loyalty_loyalty_redeem)
        )
    } else {
        // Items already in the cart show the gift note without the bottom padding used in the
        // redeem branch, followed by the stepper.
        if (data.giftAvailable in 1..selectedQuantity) {
            Text(
                text = stringResource(R.string.loyalty_gift_available) + " " + data.giftAvailable,
                color = ThemeAccess.colors.textHighlight,
                style = ThemeAccess.typography.caption
            )
        }

        Box(modifier = Modifier.width(100.dp).height(39.dp)) {
            // The stepper reads cartQuantity through a lambda and uses maxQuantity as both its
            // maximum and its stock, so the limit computed in WidgetSpecialContent governs both.
            QuantityStepper(
                productId = data.productId,
                quantity = { cartQuantity },
                maxQuantity = maxQuantity,
                stock = maxQuantity,
                isCompact = true,
                onQuantityChange = { productId: Int?, quantity: Int?, isSelected: Boolean, isIncrease: Boolean ->
                    if (quantity.orZero() in 0..maxQuantity) {
                        // Quantities outside 0..maxQuantity (after orZero) are dropped, so neither
                        // callback fires for them. Accepted changes report the new quantity and
                        // pass the negated isSelected as the last CartModifyModel field.
                        onItemClick(data, quantity.orZero())
                        onQuantityChange(
                            isIncrease,
                            data.coinPrice,
                            CartModifyModel(productId.orZero(), quantity.orZero(), data.loyaltyId, !isSelected)
                        )
                    }
                }
            )
        }
    }
}

/**
 * Shows a title, a scrollable row of tabs and the content of the selected tab. Tab widths are
 * computed from the screen width in pixels, and the selected index is local state seeded from the
 * pager's current page. Each change of selection notifies onTabSelected and then onTabChanged.
 * Settings such as selected quantity, loyalties and the redeem flag are read from config and
 * passed down unchanged.
 */
@Composable
fun WidgetSpecialSection(
    modifier: Modifier = Modifier,
    config: WidgetConfig = WidgetConfig(),
    coinBalance: Int = 0,
    usedCoins: Int = 0,
    title: String = "",
    onQuantityChange: (Boolean, Int) -> Unit = { _, _ -> },
    tabs: ImmutableList<WidgetTabModel> = persistentListOf(),
    tabContents: ImmutableList<WidgetTabContentModel> = persistentListOf(),
    onUpdate: (CartModifyModel, Loyalty) -> Unit = { _, _ -> },
    onTabSelected: (Int, ProductUiModel) -> Unit = { _, _ -> },
    onItemClick: (ProductUiModel, WidgetType, String, Int) -> Unit = { _, _, _, _ -> },
    onAction: (ProductUiModel, WidgetType, String, Int, Int) -> Unit = { _, _, _, _, _ -> },
    onTabChanged: (Int) -> Unit = {},
    onCountdownFinished: (Int) -> Unit = {}
) {
    // Nothing is composed and no effect runs when either list is empty.
    if (tabs.isEmpty() || tabContents.isEmpty()) return

    // The display width in pixels is read through WindowManager so it can be split among the tabs.
    val windowManager = LocalContext.current.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    // At most three tabs share the screen width
    val visibleTabCount = if (tabs.size < 4) tabs.size else 3
    // Pixels are divided by the tab count and by the system density to get dp, then truncated to
    // Int. Example: 1080 px, 3 tabs and density 3.0 give 120 dp per tab.
    val tabWidth =
        (displayMetrics.widthPixels / visibleTabCount / Resources.getSystem().displayMetrics.density).toInt()

    Column(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 12.dp).padding(horizontal = 16.dp),
            color = ThemeAccess.colors.textSecondary,
            style = ThemeAccess.typography.titleSmall
        )

        Divider()

        // The pager state starts at config.initialPage and is only scrolled here, when a tab is
        // clicked.
        val pagerState = rememberTabPagerState(config.initialPage)
        // Remembered without a key, so the index stays on the user's choice even if the pager or
        // config later change. Its first value must be a valid index into tabs, since tabs is
        // indexed directly below.
        var selectedIndex by remember { mutableStateOf(pagerState.currentPage) }
        val scope = rememberCoroutineScope()

        // Runs on first composition and again whenever the selected index changes, calling
        // onTabSelected before onTabChanged.
        LaunchedEffect(selectedIndex) {
            // A missing content entry falls back to a default WidgetTabContentModel, so
            // tabContents may be shorter than tabs here.
            val content = tabContents.getOrNull(selectedIndex) ?: WidgetTabContentModel()
            onTabSelected(selectedIndex, content.toProductUiModel())
            onTabChanged(selectedIndex)
        }

        val tabBackground = ThemeAccess.colors.tabBackground
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier.background(tabBackground, RectangleShape),
            backgroundColor = tabBackground,
            contentColor = ThemeAccess.colors.tabContent,
            edgePadding = 0.dp
        ) {
            // NoRippleTheme is provided around each Tab, so tapping a tab shows no ripple.
            tabs.forEachIndexed { index, tab ->
                CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme()) {
                    // A click sets the index first, which recomposes the row and content and
                    // restarts the effect, then scrolls the pager in the remembered coroutine
                    // scope.
                    Tab(
                        selected = selectedIndex == index,
                        onClick = {
                            selectedIndex = index
                            scope.launch { pagerState.scrollToPage(index) }
                        },
                        modifier = Modifier.width(tabWidth.dp),
                        text = { Text(text = tab.name.orEmpty()) }
                    )
                }
            }
        }

        // Name and status fall back to empty strings. An empty status shows no label and no
        // content section, but the timer badge still appears because it is only hidden for
        // "FINISHED".
        val tabName = tabs.getOrNull(selectedIndex)?.name ?: ""
        val tabStatus = tabs.getOrNull(selectedIndex)?.status ?: ""
        val selectedQuantity = config.selectedQuantity
        val loyaltyList = config.loyalties.toImmutableList()
        val isRedeemDisabled = config.isRedeemDisabled
        // The tab's start and end times, after orZero, overwrite those on the product so the timer
        // can format the right date.
        val product = (tabContents.getOrNull(selectedIndex) ?: WidgetTabContentModel()).toProductUiModel()
            .copy(
                startTime = tabs[selectedIndex].startTime.orZero(),
                endTime = tabs[selectedIndex].endTime.orZero()
            )

        // The tab name doubles as the section id reported in click callbacks.
        WidgetSpecialContent(
            sectionId = tabName,
            item = product,
            bannerUrl = tabs[selectedIndex].bannerUrl,
            coinBalance = coinBalance,
            usedCoins = usedCoins,
            status = tabStatus,
            remainingTime = tabs[selectedIndex].remainingTime,
            isRedeemDisabled = isRedeemDisabled,
            selectedQuantity = selectedQuantity,
            loyaltyList = loyaltyList,
            onUpdate = onUpdate,
            onItemClick = onItemClick,
            onQuantityChange = onQuantityChange,
            onCountdownFinished = onCountdownFinished,
            onAction = onAction
        )
    }
}

/**
 * Shows a live countdown when under 24 hours remain, otherwise a fixed date. The countdown is
 * driven by a LaunchedEffect keyed on the remaining milliseconds. Each run formats the text, waits
 * a second and subtracts 1000, which changes the key and schedules the next run.
 */
@Composable
fun WidgetSpecialTimer(
    remainingTime: Long,
    status: String,
    startTime: Long,
    endTime: Long,
    onFinished: () -> Unit
) {
    // Keyed on remainingTime, so a new value from the caller resets both the countdown and the
    // text.
    var remainingMillis by remember(remainingTime) { mutableStateOf(remainingTime) }
    // Empty until the first effect run writes the formatted time.
    var timerText by remember(remainingTime) { mutableStateOf("") }

    // Integer division turns milliseconds into whole hours. Example: 3,661,000 ms is 3661 s, or 1
    // hour, so the countdown runs, while 90,061,000 ms is 25 hours, so the date branch shows
    // instead. That branch starts no effect, so it stays in place until the caller passes a new
    // remainingTime.
    if (remainingMillis / 1000 / 3600 < 24L) {
        // Each tick changes the key, so the effect restarts once per second
        LaunchedEffect(remainingMillis) {
            val totalSeconds = remainingMillis / 1000
            // Zero or negative remaining time calls onFinished once and leaves remainingMillis
            // unchanged, so the effect is not restarted and the text keeps its last value.
            if (totalSeconds <= 0L) {
                onFinished()
            } else {
                // Example: 3661 s splits into 1 hour, 1 minute and 1 second, shown as "01 : 01 :
                // 01". Hours are not wrapped, though this branch only runs below 24.
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60

                timerText = String.format("%02d : %02d : %02d", hours, minutes, seconds)
                // The subtraction happens after the delay, so leaving composition or changing the
                // key during the wait cancels the run before the state is touched.
                delay(1000L)
                remainingMillis -= 1000
            }
        }

        Text(
            text = timerText,
            color = ThemeAccess.colors.textHighlight,
            style = ThemeAccess.typography.captionSemiBold
        )
    } else {
        // Scheduled campaigns show when they start, matching the start label from statusToString;
        // every other status shows the end time.
        if (status == "SCHEDULED") {
            Text(
                text = formatDate("dd MMM yyyy, HH:mm", true, startTime),
                color = ThemeAccess.colors.textHighlight,
                style = ThemeAccess.typography.captionSemiBold
            )
        } else {
            Text(
                text = formatDate("dd MMM yyyy, HH:mm", true, endTime),
                color = ThemeAccess.colors.textHighlight,
                style = ThemeAccess.typography.captionSemiBold
            )
        }
    }
}

/**
 * Maps a campaign status to the label shown before the timer. It is composable because it reads
 * string resources, and any unrecognised status yields an empty string.
 */
@Composable
fun statusToString(status: String): String {
    return when (status) {
        "SCHEDULED" -> stringResource(R.string.campaign_start)
        "ONGOING" -> stringResource(R.string.campaign_end)
        "FINISHED" -> stringResource(R.string.finish_at)
        else -> ""
    }
}
