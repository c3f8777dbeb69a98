/*
 * Renders the loyalty section as a Compose function in one of three forms. With recommendations
 * and isDetailed set, it shows a full layout: a title with a collapse arrow, the coin balance with
 * a see-all chip, an optional hint popup and a horizontal product list. With recommendations and
 * isDetailed unset, it shows a compact caption row. Without recommendations, it shows a detail
 * caption, and only once loading has finished and the title is non-blank. Popup visibility lives
 * in remembered local state that a keyed LaunchedEffect resets and times out, while expand and
 * collapse requests only go out through onExpandedChange.
 */
package app.rewards.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.cart.model.LoyaltyItemUiModel
import app.cart.presentation.LoyaltyProductState
import app.chip.Chip
import app.chip.ChipSize
import app.chip.SwipeState
import com.fendavel.shop.data.loyalty.model.ProductModel
import kotlinx.coroutines.delay
import theme.AppColors
import theme.Typography2
import util.ValueUtils
import com.fendavel.shop.R

/**
 * Shows the loyalty products as a detailed list when [isDetailed] is set, otherwise as a caption row.
 * Without products, a caption row with a detail action is shown for a non-blank title.
 */
@Composable
fun LoyaltyComponent(
    modifier: Modifier = Modifier,
    showHint: Boolean = false,
    isLoggedIn: Boolean = false,
    coinValue: Int = 0,
    isDetailed: Boolean = true,
    state: LoyaltyProductState = LoyaltyProductState(),
    onExpandedChange: (Boolean) -> Unit = {},
    onItemClick: (LoyaltyItemUiModel, Int) -> Unit = { _, _ -> },
    onDetailClick: () -> Unit = {},
    onPopupVisibleChange: (Boolean) -> Unit = {},
    onSeeAllClick: () -> Unit = {},
    onCoinInfoClick: () -> Unit = {},
    onProductSelected: (ProductModel) -> Unit = {}
) {
    // Remembered so the horizontal scroll position survives recompositions while the detailed list
    // stays in composition.
    val listState = rememberLazyListState()
    // Without remember keys, this initializer only runs on first composition, so later changes to
    // showHint or isLoggedIn reach the popup only through the LaunchedEffect below.
    var isPopupVisible by remember {
        mutableStateOf(showHint && isLoggedIn)
    }
    var isDetail by remember { mutableStateOf(isDetailed) }
    val content = state.content
    val items = content.recommendation

    // The timer effect only exists inside this branch, so when the recommendation list becomes
    // empty the effect leaves composition, its coroutine is cancelled and any pending auto-hide is
    // dropped.
    if (items.isNotEmpty()) {

        // The coin hint popup closes itself after five seconds
        LaunchedEffect(isLoggedIn, showHint) {
            // Re-evaluated whenever either key changes, so switching showHint back on re-shows the
            // popup and starts a fresh five-second timer, while a key change during the delay
            // cancels the old coroutine before it hides anything.
            isPopupVisible = showHint && isLoggedIn
            if (isPopupVisible) {
                delay(5000)
                isPopupVisible = false
                // The parent is told only about hiding, here or on dismiss, and is never called
                // with true from this function.
                onPopupVisibleChange(false)
            }
        }


        // The layout branch reads the isDetailed parameter, so what is drawn follows the caller's
        // value as passed in.
        if (isDetailed) {
            Column(
                modifier = modifier
                    .background(AppColors.background)
                    .padding(vertical = 16.dp)
            ) {
                Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                    Column(modifier = Modifier.weight(1f)) {
                        Row {
                            Text(
                                text = stringResource(R.string.title_free_from_astro_club),
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .weight(1f),
                                style = Typography2.regularHeadline
                            )
                            // Collapse control: the click lowers the local flag and asks the
                            // caller to collapse by reporting false.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .clickable {
                                        isDetail = false
                                        onExpandedChange(false)
                                    }
                            ) {

                                Image(
                                    painter = painterResource(id = R.drawable.ic_arrow_grey_up),
                                    contentDescription = "",
                                    modifier = Modifier.size(24.dp)
                                )
                            }
                        }
                        // Coin row: caption, coin icon, formatted balance and see-all chip laid
                        // out left to right and centred vertically.
                        Row(
                            modifier = Modifier.padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.title_user_coin_information),
                                style = Typography2.regularCaption
                            )
                            Box(modifier = Modifier.padding(horizontal = 4.dp)) {
                                Image(
                                    painter = painterResource(R.drawable.ic_astro_coin),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp)
                                )
                            }
                            // The weight lets the balance take all the width left over, which
                            // pushes the chip to the row's end, and the text is the formatted
                            // number followed by a fixed " Koin" suffix.
                            Text(
                                text = "${ValueUtils.formatNumber(coinValue)} Koin",
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .weight(1f),
                                style = Typography2.regularHeadline
                            )
                            Chip(
                                text = stringResource(R.string.text_see_all),
                                size = ChipSize.SMALL,
                                swipeState = SwipeState.Idle,
                                onClick = { onSeeAllClick() }
                            )
                        }

                        // The popup is only composed in the detailed layout, so in the caption
                        // layout no hint is drawn even while the flag is true.
                        if (isPopupVisible) {
                            // IntOffset is in pixels, not dp, so the tooltip's distance from the
                            // top-left anchor changes with screen density, and a focusable popup
                            // routes outside taps and back presses to onDismissRequest.
                            Popup(
                                alignment = Alignment.TopStart,
                                offset = IntOffset(40, 140),
                                onDismissRequest = {
                                    isPopupVisible = false
                                    onPopupVisibleChange(false)
                                },
                                properties = PopupProperties(focusable = true),
                                content = LoyaltyTooltipHolder.tooltipComposable
                            )
                        }
                    }
                }

                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Uses the count-based items overload, so key and contentType are objects
                    // built over the same list and looked up by index rather than by item.
                    this.items(
                        items.size,
                        key = IndexedItemMapper(RecommendationKey, items),
                        contentType = ItemAccessor(items)
                    ) { index ->
                        LoyaltyRecommendationItems(items, onItemClick, 0, state, onProductSelected, 0)
                            .invoke(this, index, currentComposer, 0)
                    }
                }
            }
        } else {
            // Collapsed form: the icon-only trailing tooltip acts as the expand control, and a
            // click reports true to the caller.
            CaptionRow(caption = content.titleMessage,
                trailingType = TooltipContent.IconOnly(),
                onClick = {
                    isDetail = true
                    onExpandedChange(true)
                })
        }

    } else if (!state.isLoading && !content.titleMessage.isBlank()) {
        // The empty-list fallback is shown only when loading is done and titleMessage has
        // non-whitespace text, and a click calls onDetailClick first, then onCoinInfoClick.
        CaptionRow(
            caption = content.titleMessage,
            trailingType = TooltipContent.TextOnly(
                text = stringResource(R.string.action_check_detail)
            ),
            modifier = modifier.padding(vertical = 16.dp),
            onClick = {
                onDetailClick()
                onCoinInfoClick()
            }
        )
    }
}
