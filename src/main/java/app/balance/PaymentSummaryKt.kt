/*
 * Draws a bottom payment bar: a thin divider, then a white row with the total amount on the left
 * and a fixed-width pay button on the right. The label row above the total calls onPay and the
 * button calls onClick. While isLoading is true, a shimmer covers the amount and the button is
 * disabled. A nonblank discount adds a small badge beside the amount.
 */
package app.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonType
import com.fendavel.shop.R
import androidx.compose.foundation.layout.IntrinsicSize
import palette.Palette
import app.design.shimmer.ShimmerBox
import theme.AppColors
import theme.AppTheme

/**
 * Every parameter has a default: empty strings leave the amount text empty and hide the badge, and
 * both callbacks fall back to no-op objects.
 */
@Composable
fun PaymentSummary(
    modifier: Modifier = Modifier,
    totalAmount: String = "",
    discount: String = "",
    isLoading: Boolean = false,
    onClick: () -> Unit = DefaultOnClickAction,
    onPay: () -> Unit = DefaultOnPayAction
) {
    // The caller's modifier goes only to the inner row, so the divider keeps its own full-width
    // modifier whatever is passed in.
    Column {
        // Divider line above the summary bar
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Palette.divider)
        )
        // SpaceBetween pushes the text column to the start and the 128dp button to the end;
        // background comes before padding, so the padded area is also white.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.padding(end = 16.dp)
            ) {
                // Remembered per onPay, so recomposition reuses the same lambda and clickable is
                // not handed a new function each time.
                val onRowClick = remember(onPay) { { onPay() } }
                Row(
                    modifier = Modifier.clickable(onClick = onRowClick),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.text_total_payment),
                        modifier = Modifier.padding(top = 2.dp, end = 4.dp, bottom = 2.dp),
                        color = AppColors.label,
                        style = AppTheme.typography.label
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_grey_down),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp)
                    )
                }
                Row {
                    // IntrinsicSize.Min makes the box as tall as the amount text, which gives the
                    // shimmer's fillMaxHeight a finite height; the shimmer is stacked on top of
                    // the text.
                    Box(
                        modifier = Modifier.height(IntrinsicSize.Min)
                    ) {
                        Text(
                            text = totalAmount,
                            modifier = Modifier.padding(end = 8.dp),
                            style = AppTheme.typography.amount
                        )
                        // The pay button below is disabled on the same flag, so the shimmer and
                        // the disabled state switch together.
                        if (isLoading) {
                            ShimmerBox(
                                RoundedCornerShape(8.dp),
                                Modifier
                                    .padding(end = 8.dp)
                                    .width(100.dp)
                                    .fillMaxHeight()
                            )
                        }
                    }
                    // Savings badge, shown only when a discount is present
                    if (!discount.isBlank()) {
                        // clip comes before background so the fill takes the 4dp rounded corners;
                        // CenterVertically centres the badge against the amount text in the row.
                        Box(
                            modifier = Modifier
                                .wrapContentHeight()
                                .align(Alignment.CenterVertically)
                                .padding(start = 4.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(Palette.badgeBackground)
                        ) {
                            Text(
                                text = "Hemat $discount",
                                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                                color = Palette.badgeText,
                                style = AppTheme.typography.badge
                            )
                        }
                    }
                }
            }
            // Tapping the button calls onClick, not onPay; enabled is false while isLoading is
            // true.
            AppButton(
                onClick = onClick,
                type = ButtonType.Filled.Primary,
                modifier = Modifier.width(128.dp),
                enabled = !isLoading,
                text = stringResource(R.string.action_pay)
            )
        }
    }
}
