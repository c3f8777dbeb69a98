/*
 * Draws the send-as-gift section of the cart. A header shows the gift icon, the title and a
 * clickable info icon on the left, with a switch on the right. The section holds no state of its
 * own: the switch shows isGift and only reports changes through onGiftToggle, so the caller must
 * store the new value and pass it back before the switch moves. When isGift is true, a description
 * and a fixed-width button appear under the header, and the button calls onSetGift. Each callback
 * defaults to a no-op object, so callers may leave any of them out.
 */
package app.cart2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import button.AppButton
import button.ButtonStyle
import designsystem.BaseColors
import theme.AppTheme

@Composable
fun SendAsGiftSection(
    modifier: Modifier = Modifier,
    isGift: Boolean = false,
    onSetGift: () -> Unit = NoOpAction,
    onGiftToggle: (Boolean) -> Unit = NoOpBooleanCallback,
    onInfoClick: () -> Unit = NoOpInfoAction
) {
    // The 8dp top padding is chained after the caller's modifier, so it adds to any padding the
    // caller already set.
    Column(modifier = modifier.padding(top = 8.dp)) {
        // Header: icon, title and info icon on the left, toggle on the right.
        Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // The row and the switch are placed in one Box at opposite ends, not laid out side by
            // side, so the switch stays at the right edge whatever the title's length.
            Row(modifier = Modifier.align(Alignment.CenterStart)) {
                // A tint of Color.Unspecified draws the drawable in its own colors instead of
                // tinting it with the content color.
                Icon(
                    painter = painterResource(R.drawable.ic_send_as_gift),
                    contentDescription = stringResource(R.string.send_as_gift_icon_description),
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(R.string.send_as_gift_title),
                    modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterVertically),
                    style = AppTheme.typography.titleStyle.copy(color = AppTheme.colors.titleText)
                )
                // Size comes before padding, so the 4dp start inset is taken from inside the 16dp
                // box, which leaves about 12dp for the image. Because clickable comes last, only
                // that inner area responds to taps.
                Icon(
                    painter = painterResource(R.drawable.ic_information_black),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .padding(start = 4.dp)
                        .align(Alignment.CenterVertically)
                        .clickable { onInfoClick() }
                )
            }
            // Both track alphas are 1.0, so each track shows its theme color at full opacity
            // instead of the faded default. The thumb uses the same color in both states.
            Switch(
                checked = isGift,
                onCheckedChange = { onGiftToggle(it) },
                modifier = Modifier.align(Alignment.CenterEnd).testTag("rbSendAsGift"),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = BaseColors.switchThumb,
                    checkedTrackColor = AppTheme.colors.switchCheckedTrack,
                    checkedTrackAlpha = 1.0f,
                    uncheckedThumbColor = BaseColors.switchThumb,
                    uncheckedTrackColor = AppTheme.colors.switchUncheckedTrack,
                    uncheckedTrackAlpha = 1.0f
                )
            )
        }
        // When isGift becomes false, the description and the button leave composition entirely.
        if (isGift) {
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                // The weight lets the description take all the width the button leaves, so long
                // text wraps and does not push the button out of the row.
                Text(
                    text = stringResource(R.string.send_as_gift_description),
                    modifier = Modifier.weight(1.0f, fill = true),
                    color = AppTheme.colors.descriptionText,
                    style = AppTheme.typography.bodyStyle
                )
                Box(modifier = Modifier.wrapContentSize().padding(start = 8.dp)) {
                    // Because wrapContentWidth(unbounded = true) comes before width, the button is
                    // measured at a full 120dp even when the Box offers less width.
                    AppButton(
                        onClick = { onSetGift() },
                        style = ButtonStyle.Solid.Primary,
                        modifier = Modifier.wrapContentWidth(unbounded = true).width(120.dp),
                        text = stringResource(R.string.set_gift)
                    )
                }
            }
        }
    }
}
