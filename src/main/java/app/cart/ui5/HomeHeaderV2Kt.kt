/*
 * Builds a home-screen header in Jetpack Compose. The pieces are a looping banner carousel, an
 * address and chat row, a ticker and order widget, a search entry point, an instant-delivery badge
 * and a drag-sensitive empty area. FullTopBanner maps the huge page numbers of a HorizontalPager
 * onto the banner list with modulo arithmetic. It auto-advances every four seconds and also
 * scrolls whenever the caller passes a new scrollOffset or animatedScrollOffset. HeaderContent
 * keeps only the selected customer as its own state and reports clicks, drags and the search bar's
 * on-screen position back to the caller through callbacks. SearchEntryPoint is shared by
 * FullTopBannerContainer and HeaderContent.
 */
package app.cart.ui5

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import button.IconTextButton
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.fendavel.shop.R
import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel
import com.fendavel.shop.data.notification.model.TickerDataModel
import com.google.accompanist.pager.HorizontalPager
import lazylayout.PagerState
import com.google.accompanist.pager.rememberPagerState
import indicator.PagerIndicator
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import model.AddressInfo
import app.cart.compose.Banner
import theme.AppTheme
import tracking.trackVisibility
import util.hexToColor

/**
 * Shows only the search entry point on the surface color, below the status bar inset, and passes
 * onSearchClick through unchanged.
 */
@Composable
fun FullTopBannerContainer(
    onSearchClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .statusBarsPadding()
    ) {
        SearchEntryPoint(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            onClick = onSearchClick
        )
    }
}

@Composable
fun FullTopBanner(
    modifier: Modifier = Modifier,
    index: Int = 0,
    pagePosition: Pair<Int, Int> = Pair(0, 0),
    pagerState: PagerState = rememberPagerState(),
    banners: ImmutableList<Banner> = persistentListOf(),
    onBannerClick: (Banner, Int) -> Unit = { _, _ -> },
    onBannerView: (Banner, Int, Boolean) -> Unit = { _, _, _ -> },
    topOffset: Float = 0f,
    scrollOffset: Float = 0f,
    animatedScrollOffset: Float = 0f
) {
    // Returning before any effect is launched also keeps every mod(banners.size) below from
    // dividing by zero.
    if (banners.isEmpty()) return

    val context = LocalContext.current

    val density = LocalDensity.current

    val configuration = LocalConfiguration.current

    // One screen width in pixels, used to advance the pager by a single page.
    val screenWidthPx by remember(configuration, density) {
        // Recomputed only when configuration or density changes; for example, 360 dp at density 3
        // gives 1080 px.
        derivedStateOf { with(density) { configuration.screenWidthDp.dp.toPx() } }
    }

    // Keyed on the offset value, so the effect reruns only when scrollOffset changes. Each new
    // value scrolls the pager by that distance in pixels with no animation. Passing the same value
    // twice in a row does not scroll again.
    LaunchedEffect(scrollOffset.dp) {
        pagerState.scrollBy(with(density) { scrollOffset.dp.toPx() })
    }

    // Same keying rule as above, but the scroll is animated over 600 ms.
    LaunchedEffect(animatedScrollOffset.dp) {
        pagerState.animateScrollBy(with(density) { animatedScrollOffset.dp.toPx() }, tween(600))
    }

    // Keyed on currentPage, so any page change cancels the running loop and starts a new one. The
    // four-second wait therefore always counts from the latest page change, including a manual
    // swipe. scrollToPage is called with the current page before the loop begins.
    LaunchedEffect(pagerState.currentPage) {
        pagerState.scrollToPage(pagerState.currentPage)
        // Auto-advance the banner every 4 seconds.
        while (true) {
            delay(4000L)
            // Moves one screen width, which is one page for a full-width pager. When the pager
            // lands on the next page, currentPage changes and this effect restarts with a fresh
            // timer.
            pagerState.animateScrollBy(screenWidthPx, tween(600))
        }
    }

    Box(
        modifier = modifier
            .offset(y = topOffset.dp)
            .fillMaxWidth()
    ) {
        // Int.MAX_VALUE pages make the carousel practically endless in one direction, and index
        // decides which raw page shows banner 0.
        HorizontalPager(
            count = Int.MAX_VALUE,
            state = pagerState
        ) { page ->
            val realIndex = (page - index).mod(banners.size)

            val model by remember(banners, realIndex) { derivedStateOf { banners[realIndex] } }

            val imageRequest by remember(model) {
                derivedStateOf { ImageRequest.Builder(context).data(model.imageUrl).build() }
            }

            // Starts at 0 and is set to 1 on the first layout pass, so animateFloatAsState fades
            // each page in. The trigger is layout, not the image finishing loading.
            var alpha by remember { mutableStateOf(0f) }
            val animatedAlpha by animateFloatAsState(targetValue = alpha, label = "alpha")

            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .trackVisibility(context) { isVisible -> onBannerView(model, realIndex, isVisible) }
                    .clickable { onBannerClick(model, realIndex) }
                    .graphicsLayer { this.alpha = animatedAlpha }
                    .onGloballyPositioned { alpha = 1f },
                contentScale = ContentScale.Crop
            )
        }

        // Uses the same modulo mapping as the pages, so the indicator always points at a banner
        // position within the list.
        val currentIndex = (pagerState.currentPage - index).mod(banners.size)
        // A single banner shows no indicator.
        if (banners.size > 1) {
            PagerIndicator(
                pageCount = banners.size,
                currentPage = currentIndex,
                modifier = Modifier.padding(bottom = 12.dp),
                activeColor = AppTheme.colors.surface,
                inactiveColor = AppTheme.colors.indicatorInactive
            )
        }
    }
}

@Composable
fun HeaderContent(
    modifier: Modifier = Modifier,
    customers: ImmutableList<AddressInfo> = persistentListOf(),
    tickers: ImmutableList<TickerAndOrderWidgetModel> = persistentListOf(),
    onBackClick: () -> Unit = {},
    onAddressClick: () -> Unit = {},
    onChatClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onSearchBarPositioned: (Float) -> Unit = {},
    onEmptyAreaClick: () -> Unit = {},
    onDragEnd: (Dp) -> Unit = {},
    onDrag: (Dp) -> Unit = {},
    onOrderWidgetClick: () -> Unit = {},
    onTickerIndexChange: (Int) -> Unit = {},
    onTickerIndexClick: (Int) -> Unit = {},
    onTickerLinkClick: (String) -> Unit = {},
    onTickerSelected: (TickerDataModel) -> Unit = {},
    showLocation: Boolean = false,
    content: @Composable () -> Unit = {},
    address: String = "#FFFFFF",
    showInstant: Boolean = true,
    showBack: Boolean = true
) {
    // Keyed on customers, so a new list resets the selection to its first entry. An empty list
    // falls back to a default AddressInfo().
    val customer = remember(customers) { mutableStateOf(customers.firstOrNull() ?: AddressInfo()) }

    // The address parameter is treated as a color string. It tints the text and icons here and is
    // also handed to the instant badge further down.
    val readTextColor by remember(address) { derivedStateOf { hexToColor(address) } }

    Column(
        modifier = modifier
    ) {
        Spacer(Modifier.height(32.dp))

        // ---------------- ADDRESS + CHAT ----------------
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            if (showBack) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier.clickable { onBackClick() },
                    tint = readTextColor
                )
                Spacer(Modifier.width(12.dp))
            }

            // An active customer gets an extra icon, with its own 12 dp spacer, before the address
            // column.
            if (customer.value.isActive) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_avm),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 7.dp),
                    tint = readTextColor
                )
                Spacer(Modifier.width(12.dp))
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .testTag("btnArrowSelectAddress")
                    .clickable { onAddressClick() }
            ) {
                // Keyed on customer.value, so the label is re-read only when the selected customer
                // object changes.
                val addressText by remember(customer.value) { derivedStateOf { customer.value.labelAddress } }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Dikirim ke",
                        color = readTextColor,
                        style = AppTheme.typography.caption
                    )

                    Spacer(Modifier.width(4.dp))

                    // A blank label falls back to the default address string resource.
                    Text(
                        text = addressText.ifBlank { stringResource(R.string.default_label_address) },
                        modifier = Modifier.widthIn(max = 175.dp),
                        color = readTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.subtitle
                    )

                    Spacer(Modifier.width(2.dp))

                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_down_outline),
                        contentDescription = "",
                        tint = readTextColor
                    )
                }

                Text(
                    text = customer.value.address,
                    color = readTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body
                )
            }

            Spacer(Modifier.width(8.dp))

            IconTextButton(
                text = "Chat CS",
                icon = painterResource(id = R.drawable.ic_customer_service),
                onClick = onChatClick
            )
        }

        Spacer(Modifier.height(16.dp))

        // Arguments are passed by position, so their order must follow TickerAndOrderWidget's
        // parameter list. The trailing true fills its last parameter.
        TickerAndOrderWidget(
            Modifier.padding(horizontal = 16.dp),
            customers,
            tickers,
            onOrderWidgetClick,
            onTickerIndexChange,
            onTickerIndexClick,
            onTickerLinkClick,
            onTickerSelected,
            showLocation,
            true
        )

        Spacer(Modifier.height(8.dp))

        // ---------------- SEARCH ----------------
        SearchEntryPoint(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("inputSearchHome")
                .onGloballyPositioned { layoutCoordinates ->
                    val positionY = layoutCoordinates.positionInRoot().y
                    // The position is reported in root-relative pixels, and only while the layout
                    // is attached.
                    if (layoutCoordinates.isAttached) {
                        onSearchBarPositioned(positionY)
                    }
                },
            onClick = onSearchClick
        )

        Spacer(Modifier.padding(vertical = 8.dp))

        content()

        // ---------------- INSTANT ----------------
        if (showInstant) {
            InstantDeliveryBadge(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = address
            )
        }

        val configuration = LocalConfiguration.current
        val density = LocalDensity.current

        // Remaining space reports vertical drags as Dp offsets and forwards clicks.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .pointerInput(Unit) {
                    // The pointerInput key is Unit, so this block is not restarted on
                    // recomposition. screenWidth, in dp, and the callbacks it uses are taken from
                    // the first time the block starts.
                    val screenWidth = configuration.screenWidthDp.toFloat()
                    // Holds only the most recent drag delta in dp, not a running total; a negative
                    // value means the last movement was upward.
                    var lastDrag = 0f
                    detectVerticalDragGestures(
                        onDragStart = {},
                        onDragEnd = {
                            if (lastDrag < 0) {
                                // With a 360 dp screen and a last delta of -5, this reports 355
                                // dp. With a last delta of +5, the else branch reports -(360 - 5)
                                // = -355 dp.
                                onDragEnd((screenWidth + lastDrag).dp)
                            } else {
                                onDragEnd((-(screenWidth - lastDrag)).dp)
                            }
                        },
                        onDragCancel = {},
                        onVerticalDrag = { _, dragAmount ->
                            val dragDp = with(density) { dragAmount.toDp() }
                            lastDrag = dragDp.value
                            onDrag(-dragDp)
                        }
                    )
                }
                .clickable { onEmptyAreaClick() }
        )
    }
}

@Composable
fun SearchEntryPoint(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // A fixed 42 dp high, rounded and bordered row that acts as a button. It shows placeholder
    // text and takes no text input, and the whole row forwards taps to onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(42.dp)
            .background(AppTheme.colors.surface, RoundedCornerShape(8.dp))
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
            .testTag("homeSearchEntryPoint")
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_grey),
            contentDescription = "search",
            modifier = Modifier
                .padding(start = 12.dp)
                .width(24.dp)
                .height(24.dp),
            tint = AppTheme.colors.iconSecondary
        )
        Text(
            text = "Cari 3.000 produk lainnya disini",
            modifier = Modifier.padding(start = 10.dp),
            color = AppTheme.colors.textPlaceholder,
            style = AppTheme.typography.bodyMedium
        )
    }
}

@Composable
fun InstantDeliveryBadge(
    modifier: Modifier = Modifier,
    text: String = "#000000"
) {
    // text is a color string passed to hexToColor for every element, never shown as text; the
    // visible labels are fixed literals.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "INSTANT",
            color = hexToColor(text),
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.ExtraBold,
            style = AppTheme.typography.subtitle
        )
        Spacer(Modifier.width(4.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_flash_on),
            contentDescription = null,
            tint = hexToColor(text)
        )
        Spacer(Modifier.width(AppTheme.dimens.spacingXs))
        Text(
            text = "15 Menit",
            color = hexToColor(text),
            style = AppTheme.typography.label
        )
    }
}
