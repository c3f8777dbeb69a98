/*
 * Renders the delivery reward section of an order detail screen. The section title always shows. A
 * bordered card follows it only while the view model's mainState is ProductListState.Success. The
 * card holds a tooltip icon, the state's message and a clickable detail link. Tapping the link
 * runs an ItemClickAction, which sends the item's orderId to onDetailClick. Any other state leaves
 * only the title on screen.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fendavel.shop.R
import order.detail.OrderDetailDataUiModel
import app.order.detail.OrderDetailViewModel
import reward.ProductListState
import theme.AppColors
import theme.AppSpacing
import theme.AppTheme

@Composable
fun OrderDetailHeaderItem(
    viewModel: OrderDetailViewModel,
    onDetailClick: (Int) -> Unit,
    item: OrderDetailDataUiModel
) {
    Text(
        text = stringResource(id = R.string.delivery_reward),
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp),
        style = AppTheme.typography.sectionTitle
    )
    // Collection pauses while the lifecycle is below STARTED, and each new mainState value
    // recomposes the when branch below.
    val currentUser = viewModel.mainState.collectAsStateWithLifecycle()
    when (val state = currentUser.value) {
        is ProductListState.Success -> {
            // Padding comes before clip, so the outer spacing lies outside the rounded card. Clip
            // comes before border and background, so the fill follows the 8 dp corners.
            Column(
                modifier = Modifier
                    .padding(top = AppSpacing.medium)
                    .padding(horizontal = AppSpacing.medium)
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
                    .background(AppColors.surface)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                ) {
                    Image(painter = painterResource(id = R.drawable.ic_icon_tooltip),
                        contentDescription = "")
                    Text(text = state.message,
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .align(alignment = Alignment.CenterVertically),
                        color = AppColors.textPrimary,
                        style = AppTheme.typography.body)
                    // Keyed on onDetailClick and item, so the same ItemClickAction instance
                    // survives recompositions and the clickable modifier changes only when either
                    // key changes.
                    val onClick = remember(onDetailClick, item) { ItemClickAction(onDetailClick, item) }
                    Text(
                        text = "Lihat Detail",
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .align(alignment = Alignment.CenterVertically)
                            .clickable(onClick = onClick),
                        color = AppColors.link,
                        style = AppTheme.typography.link
                    )
                }
            }
        }
        else -> {}
    }
}
