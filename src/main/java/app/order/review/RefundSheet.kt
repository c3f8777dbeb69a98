/*
 * Lays out a refund-eligibility bottom sheet in Compose from a data model and caller-supplied
 * callbacks, and holds no state of its own. refundContent stacks three parts from top to bottom.
 * First is the closeButton row. Next is a white card with rounded top corners, holding
 * swipeIndicator, an illustration, and the model's title and description. Last is a white footer
 * with up to two buttons. The two show flags decide which buttons appear, and each click goes
 * straight to its matching lambda.
 */
package app.order.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonVariant
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.RefundEligibilityBottomSheetDataModel
import androidx.compose.ui.graphics.Color
import theme.ThemeAccess
import theme.ThemeColors

/**
 * Right-aligned 40dp white floating button with a cancel icon. The padding comes before the size,
 * so it adds space around the button rather than shrinking it.
 */
@Composable
internal fun closeButton(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        FloatingActionButton(
            onClick = { onClose() },
            modifier = Modifier.padding(
                top = 8.dp,
                end = 16.dp,
                bottom = 12.dp
            )
                .size(width = 40.dp, height = 40.dp),
            backgroundColor = Color.White,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cancel),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

/**
 * With all default arguments it renders an empty model and both flags false, so the footer is only
 * a padded white strip with no buttons.
 */
@Composable
fun refundContent(
    modifier: Modifier = Modifier,
    model: RefundEligibilityBottomSheetDataModel = RefundEligibilityBottomSheetDataModel(),
    showSecondary: Boolean = false,
    showPrimary: Boolean = false,
    onClose: () -> Unit = {},
    onPrimary: () -> Unit = {},
    onSecondary: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(top = 16.dp)
    ) {
        closeButton(
            onClose = onClose
        )

        // Using weight with fill = false lets the card shrink when its content is tall, which
        // keeps the footer on screen, but it does not stretch the card when the content is short.
        // The clip is needed alongside the shaped background so that children are cut to the
        // rounded top corners.
        Surface(
            modifier = Modifier.background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .weight(1.0F, fill = false),
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                swipeIndicator()
                Image(
                    painter = painterResource(R.drawable.illus_lapor_cs),
                    contentDescription = "",
                    modifier = Modifier.padding(vertical = 24.dp)
                )
                Text(
                    text = model.title,
                    modifier = Modifier.padding(bottom = 6.dp),
                    style = ThemeAccess.typography.boldBody1
                )
                Text(
                    text = model.description,
                    color = ThemeColors.bodyText,
                    textAlign = TextAlign.Center,
                    style = ThemeAccess.typography.regularBody
                )
            }
        }

        Surface(
            modifier = Modifier.background(Color.White, RectangleShape).padding(16.dp),
            elevation = 0.dp
        ) {
            Column {
                // This button uses onSecondary and the refund wording. It always has the primary
                // look and an 8dp gap below it.
                if (showSecondary) {
                    AppButton(
                        onSecondary,
                        ButtonVariant.Primary.Default,
                        Modifier.padding(bottom = 8.dp),
                        text = model.buttonRefundWording
                    )
                }
                // This button uses onPrimary and the model's buttonCsWording. When both flags are
                // true, the showSecondary button sits above it.
                if (showPrimary) {
                    // Takes the secondary look only when the other button is shown above it
                    AppButton(
                        onPrimary,
                        if (showSecondary) ButtonVariant.Secondary.Default else ButtonVariant.Primary.Default,
                        text = model.buttonCsWording
                    )
                }
            }
        }
    }
}

@Composable
internal fun swipeIndicator(modifier: Modifier = Modifier) {
    // Color.Unspecified keeps the drawable's own colors instead of tinting it with the current
    // content color. The 24dp bottom padding separates it from the illustration below.
    Icon(
        painter = painterResource(R.drawable.sheet_swipe_indicator),
        contentDescription = null,
        modifier = modifier.fillMaxWidth().padding(
            top = 8.dp,
            bottom = 24.dp
        ),
        tint = Color.Unspecified
    )
}
