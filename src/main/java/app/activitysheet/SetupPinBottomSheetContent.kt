/*
 * Renders the body of a bottom sheet: an optional centered icon and title, an optional close icon,
 * an optional description, and a pair of actions arranged according to layoutType. An empty string
 * or a null icon drops that element, so the caller decides which parts appear. Both the close icon
 * and the negative button call negativeAction, so closing the sheet and declining behave the same.
 * In ROW layout the two buttons share one line; in COLUMN layout the positive button spans the
 * width and the negative one sits under it as a plain text button.
 */
package app.activitysheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.AppTypography

@Composable
fun SetupPinBottomSheetContent(
    modifier: Modifier,
    description: String,
    showClose: Boolean,
    negativeAction: () -> Unit,
    icon: Painter?,
    title: String,
    layoutType: ItemLayout,
    negativeText: String,
    positiveText: String,
    positiveAction: () -> Unit
) {
    // The box centers the column, and the caller's modifier is applied to the column rather than
    // to the box.
    Box(contentAlignment = Alignment.Center) {
        Column(modifier = modifier.padding(16.dp)) {
            // Header: icon and title, with an optional close icon at the top end
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Weight 1 gives the icon and title all the width left over after the 24dp close
                // icon, so when the close icon is shown they are centered within that narrower
                // span.
                Column(modifier = Modifier.weight(1f)) {
                    if (icon != null) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = icon,
                                contentDescription = null,
                                modifier = Modifier
                                    .width(64.dp)
                                    .height(64.dp)
                            )
                        }
                    }
                    // An empty title is skipped entirely, so it leaves no 16dp bottom gap behind
                    // either.
                    if (title.isNotEmpty()) {
                        Text(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp),
                            color = Color(0xF531353B),
                            textAlign = TextAlign.Center,
                            style = AppTypography.heading
                        )
                    }
                }
                // The close icon shows no ripple because indication is null, and the remembered
                // interaction source keeps the same instance across recompositions.
                if (showClose) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close_ticker),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Top)
                            .size(24.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { negativeAction() }
                            )
                    )
                }
            }

            // Likewise an empty description adds nothing, so the buttons follow the header
            // directly.
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    color = Color(0xAD31353B),
                    textAlign = TextAlign.Center,
                    style = AppTypography.body
                )
            }

            // Action buttons
            Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // In ROW layout each button gets weight 1 plus 4dp of inner padding, which
                    // leaves two equal halves with an 8dp gap between them.
                    if (layoutType == ItemLayout.ROW) {
                        BorderedButton(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 4.dp),
                            text = negativeText,
                            onClick = { negativeAction() }
                        )
                    }
                    // The positive button is always shown; in COLUMN layout it is alone in the
                    // row, so its weight fills the full width and its start padding drops to 0dp.
                    BlueLinkButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = if (layoutType == ItemLayout.ROW) 4.dp else 0.dp),
                        text = positiveText,
                        onClick = { positiveAction() }
                    )
                }
                // COLUMN layout puts the negative action 4dp below the positive button instead of
                // beside it.
                if (layoutType == ItemLayout.COLUMN) {
                    PlainTextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                        text = negativeText,
                        onClick = { negativeAction() }
                    )
                }
            }
        }
    }
}
