/*
 * Draws one row of a payment-account list inside a lazy list. The row is a 32dp image, a text
 * block and a trailing chevron, with a full-width divider underneath. The owner supplies the whole
 * list and a click callback at construction, and each invoke call reads one element by index.
 * Linked accounts show their name above a formatted balance, while unlinked ones show only the
 * name. Tapping anywhere in the row passes that item to the callback.
 */
package app.ui.confirm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import palette.DividerColor
import com.fendavel.shop.R
import app.payment.presentation.PaymentAccountUiItemState
import theme.AppTypography

class PaymentSettingItem(
    val items: List<PaymentAccountUiItemState>,
    val onItemClick: (PaymentAccountUiItemState) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within items; an out-of-range index throws instead of drawing an empty
        // row.
        val item = items[index]
        val boxModifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onItemClick(item) }
        val rowAlignmentVertical = Alignment.CenterVertically

        Column {
            Row(
                modifier = boxModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = rowAlignmentVertical
            ) {
                // The fixed 32dp slot keeps the text lined up across rows whether or not the image
                // has loaded, and the 8dp end padding separates it from the text.
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(32.dp)
                ) {
                    // The placeholder drawable shows while the URL loads. The empty description
                    // leaves the image unannounced to accessibility services.
                    AsyncImage(
                        model = item.imageUrl,
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.ic_image_placeholder),
                    )
                }

                // Linked accounts get a two-line block of fixed 40dp height, centred vertically,
                // and each line is cut to one line with an ellipsis. The weight lets this block
                // take the space between the image and the chevron.
                if (item.isLinked) {
                    Column(
                        modifier = Modifier
                            .height(40.dp)
                            .weight(1f, true),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = AnnotatedString(item.name),
                            modifier = Modifier.wrapContentWidth(Alignment.Start),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.titleStyle,
                        )
                        Text(
                            text = AnnotatedString(item.balanceFmt),
                            modifier = Modifier.wrapContentWidth(Alignment.Start),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.captionStyle,
                        )
                    }
                } else {
                    // Weight 1f with fill takes all the space left between the image and the
                    // chevron. This pins the chevron to the row's end and makes long names
                    // ellipsize instead of pushing the chevron off.
                    Text(
                        text = AnnotatedString(item.name),
                        modifier = Modifier
                            .wrapContentWidth(Alignment.Start)
                            .weight(1f, true),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.titleStyle,
                    )
                }

                // The chevron is decoration only; clicks are handled by the row modifier.
                Icon(
                    painter = painterResource(R.drawable.ic_account_chevron_right),
                    contentDescription = "chevron-right",
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .wrapContentWidth(Alignment.End),
                )
            }
            // Sits below the row in the outer Column, so it is outside the clickable area.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = DividerColor,
                thickness = 1.dp,
            )
        }
    }
}
