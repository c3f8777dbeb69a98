/*
 * Shows a horizontally scrolling row of redeemable vouchers from a paging source, where each card
 * uses the user's coin balance to decide whether its redeem button is active. LoyaltyVoucherRow
 * collects the paged vouchers from a successful VoucherState and shows LoyaltyActions instead when
 * loading fails. Otherwise it hands every loaded voucher to VoucherItem together with the balance,
 * bonus and selection flag. VoucherItem works out whether the voucher can be redeemed and reports
 * it through onItemParamClick whenever the card becomes visible. It calls onItemClick only when
 * the button is pressed while redemption is allowed.
 */
package app.loyalty4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.loyalty5.VoucherState
import button.ButtonStyle
import app.session.IconButton
import androidx.compose.material.Text
import app.functional2.Colors
import app.layout.dropShadow
import app.overlay.onVisibilityChanged
import app.util.formattedString
import theme.ThemeColors
import theme.Typography2
import ui.model.VoucherUiModel
import com.fendavel.shop.R
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import coil.compose.AsyncImage

/**
 * Nullable balance, bonus and title are replaced by 0 and an empty string before use, and any
 * state other than Success draws nothing at all.
 */
@Composable
fun LoyaltyVoucherRow(
    modifier: Modifier = Modifier,
    balance: Int? = 0,
    bonus: Int? = 0,
    title: String? = "",
    isSelected: Boolean = false,
    state: VoucherState? = VoucherState.Idle,
    onVoucherClick: (VoucherUiModel) -> Unit = {},
    onDetailClick: (VoucherUiModel) -> Unit = { _ -> },
) {
    // This is created before the branch on state, so the same remembered scroll position is reused
    // each time the Success case recomposes.
    val list = rememberLazyListState()
    when(state){
        is VoucherState.Success -> {
            val voucherList = state.data.collectAsLazyPagingItems()
            val loadStates = voucherList.loadState
            // A failure in either the initial load or a later page append replaces the whole row
            // with LoyaltyActions, so items that had already loaded are no longer shown.
            val isError = loadStates.refresh is LoadState.Error ||
                    loadStates.append is LoadState.Error
            if (isError) {
                LoyaltyActions(modifier = Modifier.padding(16.dp))
                return
            }
            Column(
                modifier = modifier
            ) {
                Text(
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .padding(horizontal = 16.dp),
                    text = title ?: "",
                    color = ThemeColors.textPrimary,
                    style = Typography2.boldBody2
                )

                LazyRow(
                    state = list,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(16.dp, 0.dp, 16.dp, 0.dp)
                ) {
                    // Keys must be unique within the row, so two vouchers with the same id make
                    // the lazy list throw. Null entries, which paging yields for placeholders, are
                    // skipped and render nothing.
                    items(voucherList, key = { it.id }) { voucherItem ->
                        val item = voucherItem ?: return@items
                        // onDetailClick is passed as onItemParamClick, which VoucherItem calls
                        // when the card becomes visible rather than on a click.
                        VoucherItem(
                            data = VoucherUiModel(
                                id = item.id,
                                coinAmount = item.coinAmount,
                                detail = item.detail,
                                period = item.period,
                                image = item.image,
                                eligibleRedeemed = item.eligibleRedeemed
                            ),
                            modifier = Modifier,
                            balance = balance ?: 0,
                            bonus = bonus ?: 0,
                            isSelected = isSelected,
                            onItemClick = onVoucherClick,
                            onItemParamClick = onDetailClick,
                        )
                    }
                }
            }
        }
        else -> Unit
    }
}

@Composable
fun VoucherItem(
    data: VoucherUiModel,
    modifier: Modifier = Modifier,
    balance: Int = 0,
    bonus: Int = 0,
    isSelected: Boolean = false,
    onItemClick: (VoucherUiModel) -> Unit = {},
    onItemParamClick: (VoucherUiModel) -> Unit = { _ -> },
) {
    val itemContext = LocalContext.current
    // The bonus is added to the price, not to the balance. With balance 500, coinAmount 450 and
    // bonus 100, the check is 500 >= 550, which is false, so the button is disabled.
    val isEnough = balance >= (data.coinAmount + bonus)
    // A selected row disables every card, even the ones the balance can cover.
    val canRedeem = data.eligibleRedeemed && isEnough && !isSelected
    // Each card holds its own flag, starting at false, so nothing is reported until the visibility
    // modifier sets it.
    var isItemVisible by remember { mutableStateOf(false) }
    // Reports the voucher once it becomes visible on screen
    LaunchedEffect(isItemVisible) {
        // The effect restarts on every change of isItemVisible, so a card that scrolls out and
        // back in is reported again. A false value only cancels the previous run and does nothing
        // else.
        if (isItemVisible) {
            // The reported copy carries canRedeem in eligibleRedeemed, whereas onItemClick
            // receives the unmodified data.
            onItemParamClick(
                VoucherUiModel(
                    id = data.id,
                    coinAmount = data.coinAmount,
                    detail = data.detail,
                    period = data.period,
                    image = data.image,
                    eligibleRedeemed = canRedeem
                )
            )
        }
    }

    // dropShadow comes before background so the shadow is drawn under the white rounded card. The
    // card has a fixed height of 92dp and is at least 350dp wide.
    Row(
        modifier = modifier
            .onVisibilityChanged(itemContext) {
                isItemVisible = it
            }
            .dropShadow(Colors.cardShadow, RoundedCornerShape(8.dp))
            .background(Color.White, RoundedCornerShape(8.dp))
            .height(92.dp)
            .widthIn(min = 350.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.padding(start = 16.dp)
        ) {
            AsyncImage(
                model = data.image,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.Crop
            )
        }

        // weight(1f) gives the text column all the width left between the image and the 80dp
        // button. The single-line detail and two-line period are cut off with an ellipsis instead
        // of pushing the button out.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = data.detail,
                color = ThemeColors.textPrimary,
                style = Typography2.regularHeadline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                modifier = Modifier
                    .padding(vertical = 4.dp),
                text = data.period,
                color = ThemeColors.textSecondary,
                style = Typography2.semiboldSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                Image(
                    modifier = Modifier
                        .size(16.dp),
                    painter = painterResource(id = R.drawable.ic_loyalty_coin),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.width(4.dp))

                // The price shown is coinAmount alone, without the bonus that the affordability
                // check adds.
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = "${data.coinAmount.formattedString()} ${stringResource(R.string.loyalty_coin)}",
                    color = ThemeColors.textSecondary,
                    style = Typography2.semiboldSmall
                )
            }
        }

        // enabled already blocks presses when canRedeem is false, and the check inside onClick
        // also keeps onItemClick from firing in that case.
        IconButton(
            onClick = { if (canRedeem) onItemClick(data) },
            style = ButtonStyle.Primary,
            enabled = canRedeem,
            modifier = Modifier
                .width(80.dp)
                .padding(end = 16.dp),
            text = stringResource(id = R.string.loyalty_voucher_redeem)
        )
    }
}
