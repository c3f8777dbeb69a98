/*
 * Renders the delivery reward block of the order detail list. A title always appears, and a
 * bordered card follows it only when the view model's mainState is ProductListState.Success. The
 * card shows the success message beside a tooltip icon, plus a link whose click handler is an
 * OrderCallbackAction built from onItemClick and the order state. Content is an extension on
 * LazyItemScope, so callers invoke it through with(...), as OrderDetailContent does.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fendavel.shop.R
import theme.AppColors
import theme.ChipDimens
import theme.ThemeAccess
import app.order.detail.OrderDetailViewModel
import order.detail.OrderDetailDataUiModel
import app.state.results.ProductListState

class OrderStatusItem(
    private val viewModel: OrderDetailViewModel,
    private val onItemClick: (Int) -> Unit,
    private val state: OrderDetailDataUiModel,

    ) {
    /**
     * The title is emitted before the state is read, so it stays visible while the state is
     * Loading or Fail, when nothing follows it.
     */
    @Composable
    fun LazyItemScope.Content() {
        Text(
            text = stringResource(R.string.delivery_reward),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            style = ThemeAccess.typography.titleStyle,
        )
        // collectAsStateWithLifecycle reads mainState only while the lifecycle is at least
        // STARTED, and each new value recomposes this block.
        val rewardState by viewModel.mainState.collectAsStateWithLifecycle()

        // Only a successful reward state renders the reward card
        when (rewardState) {
            is ProductListState.Fail -> {
            }
            is ProductListState.Loading -> {
            }
            is ProductListState.Success -> {
                // Clipping comes before the background, so the fill stays inside the same 8.dp
                // rounded shape that the border draws.
                Column(
                    modifier = Modifier
                        .padding(top = ChipDimens.contentPadding)
                        .padding(horizontal = ChipDimens.contentPadding)
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, AppColors.borderColor, RoundedCornerShape(8.dp))
                        .background(AppColors.backgroundColor)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                    ) {
                        Image(painter = painterResource(id = R.drawable.ic_icon_tooltip), contentDescription = "")
                        // The explicit cast is needed because a delegated local cannot be
                        // smart-cast by the when branch above.
                        Text(
                            text = (rewardState as ProductListState.Success).message,
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .align(Alignment.CenterVertically),
                            color = AppColors.textColor,
                            style = ThemeAccess.typography.bodyStyle,
                        )
                        Text(
                            text = "Lihat Detail",
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .align(Alignment.CenterVertically)
                                .clickable(onClick = remember(onItemClick, state) {
                                    OrderCallbackAction(onItemClick, state)
                                }),
                            color = AppColors.linkColor,
                            style = ThemeAccess.typography.linkStyle,
                        )
                    }
                }
            }
        }
    }
}
