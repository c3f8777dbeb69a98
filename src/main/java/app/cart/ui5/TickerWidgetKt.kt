/*
 * Builds a horizontally swipeable strip of notices for the first customer address. The strip can
 * hold an optional location notice, an optional address ticker and one page per ticker model. Page
 * order is fixed with the notices first, so a ticker's page is found by subtracting the number of
 * notice pages. Two remembered boolean states control the notices and are passed to the page
 * callbacks. A mutable copy of the widget list is passed to each ticker's close action.
 */
package app.cart.ui5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.customer.address.CustomerAddressDataUiModel
import theme.AppColors
import theme.AppTheme
import app.ticker.TickerMessage
import app.ticker.TickerRow
import com.fendavel.shop.R
import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel
import com.fendavel.shop.data.notification.model.TickerDataModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Only the first address is used. The caller supplies the flags and callbacks, and each callback
 * has a no-op default. This function keeps the pager state and the two notice flags across
 * recompositions.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TickerAndOrderWidget(
    modifier: Modifier = Modifier,
    addresses: ImmutableList<CustomerAddressDataUiModel> = persistentListOf(),
    widgets: ImmutableList<TickerAndOrderWidgetModel> = persistentListOf(),
    onDismissFlag: () -> Unit = NoOpAction,
    onTickerRemoved: (Int) -> Unit = IgnoreIntArg,
    onTickerSelected: (Int) -> Unit = IgnoreIntArgSecond,
    onStringClick: (String) -> Unit = IgnoreStringArg,
    onTickerClick: (TickerDataModel) -> Unit = IgnoreTickerDataArg,
    showLocationFlag: Boolean = false,
    isCompact: Boolean = false
) {
    val address = addresses.firstOrNull()
    // Both flags start true and feed the notice conditions. locationFlag also goes to the location
    // notice's close callback, and errorFlag goes to AddressTicker.
    val locationFlag = remember { mutableStateOf(true) }
    val errorFlag = remember { mutableStateOf(true) }
    // This list is rebuilt from widgets whenever widgets or showLocationFlag changes. Any change a
    // ticker action makes to it lasts only until one of those keys changes.
    val tickers = remember(widgets, showLocationFlag) { widgets.toMutableStateList() }
    // While showLocationFlag is true, both flags are set back to true on every composition, so
    // neither notice can stay hidden.
    if (showLocationFlag) {
        locationFlag.value = true
        errorFlag.value = true
    }
    // Both values are recomputed from the notice conditions and the ticker count on every
    // composition that has an address.
    var pageCount by remember { mutableStateOf(0) }
    var extraPages by remember { mutableStateOf(0) }
    val pagerState = rememberPagerState()
    // Without an address no pager is composed, even when tickers exist. Only an 8dp spacer is
    // shown.
    if (address != null) {
        val location = address
        // True when both address and zip contain text and locationFlag is still set. It is
        // recomputed when the address or the flag value changes.
        val showError by remember(location, locationFlag.value) {
            derivedStateOf { location.address.isNotBlank() && location.zip.isNotBlank() && locationFlag.value }
        }
        // True only when the address has locationId 0 and locationFlag is set.
        val showLocationNotice by remember(location, locationFlag.value) {
            derivedStateOf { location.locationId == 0 && locationFlag.value }
        }
        // Each visible notice takes one leading page. For example, both notices plus 3 tickers
        // give extraPages 2 and pageCount 5.
        extraPages = if (showError && showLocationNotice) 2 else if (showError || showLocationNotice) 1 else 0
        pageCount = extraPages + tickers.size
        // Nothing is composed when there are no notices and no tickers.
        if (pageCount != 0) {
            Box(modifier = modifier.fillMaxWidth()) {
                HorizontalPager(
                    count = pageCount,
                    state = pagerState,
                    itemSpacing = 8.dp,
                    contentPadding = if (!isCompact) PaddingValues(
                        horizontal = 16.dp
                    ) else PaddingValues(0.dp),
                    userScrollEnabled = true
                ) { page ->
                    if (showLocationNotice && page == 0) {
                        // The location error text, then a space, then a link-coloured feedback
                        // phrase wrapped in a string annotation.
                        val message = buildAnnotatedString {
                            append(stringResource(R.string.location_error))
                            append(" ")
                            AppTheme.currentColors
                            withStyle(SpanStyle(color = AppColors.Link)) {
                                val feedback = stringResource(R.string.give_feedback)
                                pushStringAnnotation("", "")
                                append(feedback)
                                pop()
                            }
                        }
                        // Remembered so the close callback is rebuilt only when the locationFlag
                        // state object changes.
                        val resetFlag = remember(locationFlag) {
                            ResetFlagLambda(
                                showBottomSheet = locationFlag
                            )
                        }
                        // The action callback wraps onDismissFlag and is rebuilt only when that
                        // callback changes.
                        val removeFlag = remember(onDismissFlag) {
                            StringClickWrapper(
                                onStringClick = onDismissFlag
                            )
                        }
                        TickerMessage(
                            icon = R.drawable.ic_error,
                            closeIcon = R.drawable.ic_close_circle_gray,
                            message = message,
                            modifier = Modifier.fillMaxWidth(1f),
                            onClose = resetFlag,
                            onAction = removeFlag
                        )
                    } else if (showLocationNotice && showError && page == 1 || !showLocationNotice && showError && page == 0) {
                        // The address ticker is page 1 when the location notice comes first and
                        // page 0 otherwise. When errorFlag becomes false it fades out over 1500
                        // ms, but its page still counts toward pageCount.
                        AnimatedVisibility(
                            visible = errorFlag.value,
                            exit = fadeOut(animationSpec = tween(durationMillis = 1500, easing = FastOutLinearInEasing))
                        ) {
                            AddressTicker(location = location, visibleState = errorFlag)
                        }
                    } else {
                        // Ticker pages follow the notices. With extraPages 2, page 2 maps to
                        // tickers[0] and page 4 maps to tickers[2].
                        val index = page - extraPages
                        val model = tickers[index]
                        val tickerText = model.tickerTitle
                        val text = buildAnnotatedString {
                            append(model.tickerContent)
                        }
                        // The dismiss action gets the mutable ticker list itself plus the removal
                        // and click callbacks. Both actions are remembered per model and per
                        // callbacks.
                        val closeAction = remember(model, tickers, onTickerRemoved, onTickerClick) {
                            TickerDismissAction(model, tickers, onTickerRemoved, onTickerClick)
                        }
                        val clickAction = remember(model, onTickerSelected, onStringClick) {
                            TickerOrderClickAction(model, onTickerSelected, onStringClick)
                        }
                        TickerRow(
                            text = tickerText,
                            closeIcon = R.drawable.ic_close_circle_gray,
                            annotated = text,
                            modifier = Modifier.fillMaxWidth(1f),
                            label = "",
                            onClose = closeAction,
                            onClick = clickAction
                        )
                    }
                }
            }
        }
    } else {
        Box(modifier = Modifier.height(8.dp))
    }
}
