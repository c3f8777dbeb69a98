/*
 * Renders a bottom-sheet style dialog where the user picks how many units to redeem with their
 * points and confirms the choice. The only state is the selected quantity, held locally. The
 * editor writes that quantity, the price text reads it, and the confirm button reads it again.
 * From the inputs it derives a maximum quantity, which both limits the editor and enables the
 * confirm button. Closing goes through onDismiss, and confirming calls onDismiss and then
 * onConfirm.
 */
package app.loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.activitysheet.QuantityEditorButtonV1
import button.ButtonStyle
import app.session.IconButton
import util.ValueUtils
import theme.ThemeColors
import theme.Typography2
import com.fendavel.shop.R

@Composable
fun LoyaltyCampaignDialog(
    points: Int,
    pointsPerUnit: Int,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onConfirm: (quantity: Int) -> Unit = {}
) {
    // The quantity is remembered across recompositions and always starts at 1, even when
    // maxQuantity is 0. It is not keyed on points, so new inputs do not reset it.
    var quantity by remember { mutableStateOf(1) }
    // Integer division rounds toward zero. For example, 250 points at 100 per unit gives 2. A
    // pointsPerUnit of zero or below gives 0 instead of dividing by zero.
    val maxQuantity = if (pointsPerUnit > 0) points / pointsPerUnit else 0
    // Recomputed on every recomposition, so the button's enabled state follows the latest points
    // and pointsPerUnit.
    val isConfirmEnabled = maxQuantity > 0
    Column(
        modifier = modifier
            .fillMaxSize()
            .wrapContentHeight()
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The close icon has no content description. Tapping it only calls onDismiss.
            Image(
                painter = painterResource(R.drawable.ic_loyalty_close_circle),
                contentDescription = null,
                modifier = Modifier.clickable { onDismiss() }
            )
        }
        // clip comes before background so the white fill follows the rounded top corners. Padding
        // comes last, so it insets the content inside the white area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sheet drag handle
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // A short, rounded divider is drawn here as the sheet's handle. It has no drag
                // behaviour attached.
                Divider(
                    modifier = Modifier
                        .width(40.dp)
                        .height(5.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    color = ThemeColors.divider
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.loyalty_campaign_dialog_title),
                style = Typography2.boldBody1,
                color = ThemeColors.textPrimary,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.loyalty_campaign_dialog_desc),
                modifier = Modifier.fillMaxWidth(),
                style = Typography2.regularBody,
                color = ThemeColors.textSecondary,
            )
            Spacer(modifier = Modifier.height(32.dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_loyalty_campaign),
                    contentDescription = null,
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = stringResource(R.string.loyalty_campaign_name),
                        style = Typography2.semiboldLabel,
                        color = ThemeColors.textSecondary,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Box(
                        modifier = Modifier.width(100.dp)
                    ) {
                        // Quantity is passed as a lambda, so the editor reads the current value
                        // when it needs it. Edits write back through ValueUtils.orZero, and the
                        // first argument of onUpdateCart is ignored.
                        QuantityEditorButtonV1(
                            maxQuantity = maxQuantity,
                            quantity = { quantity },
                            onUpdateCart = { _, newQty -> quantity = ValueUtils.orZero(newQty) }
                        )
                    }
                }
                // Shows the uncapped quantity times pointsPerUnit, for example 3 × 100 formatted
                // as the number 300 followed by the literal " Koin". It recomposes whenever
                // quantity changes.
                Text(
                    text = "${ValueUtils.formatNumber(quantity * pointsPerUnit)} Koin",
                    style = Typography2.regularHeadline,
                    color = ThemeColors.textPrimary
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            IconButton(
                onClick = {
                    if (isConfirmEnabled) {
                        // onDismiss runs before onConfirm, so callers see the dialog close before
                        // they receive the chosen amount.
                        onDismiss.invoke()
                        // The value sent is capped at maxQuantity. If the state holds 5 while only
                        // 2 are affordable, onConfirm receives 2.
                        onConfirm.invoke(quantity.coerceAtMost(maxQuantity))
                    }
                },
                type = ButtonStyle.Type.Primary,
                modifier = Modifier.fillMaxWidth(),
                enabled = isConfirmEnabled,
                text = stringResource(R.string.loyalty_confirm)
            )
        }
    }
}
