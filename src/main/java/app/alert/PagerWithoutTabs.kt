/*
 * Shows alert cards one per page in a horizontal pager, with dot indicators when there is more
 * than one. It also offers a standalone card for a single alert. Both paths draw through
 * AlertCard, which picks the tint from the alert type and the leading icon from the variant.
 */
package app.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.collections.immutable.ImmutableList
import theme.AppColors
import theme.ChipDimens
import theme.Typography2

/**
 * Alert cards one page each, swiped sideways, with no tab row above them; dots under the cards
 * mark the current page when there is more than one.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerWithoutTabs(
    modifier: Modifier = Modifier,
    data: ImmutableList<AlertModel>,
) {
    // The pager state survives recomposition and starts on page 0.
    val pagerState = rememberPagerState()
    Column(modifier = modifier) {
        // The page count follows data.size, so an empty list gives a pager with no pages.
        HorizontalPager(count = data.size, state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
            AlertCard(data[page])
        }
        // One alert gets no dots. The dots appear from two alerts up.
        if (data.size > 1) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                // There is one 6dp dot per alert. The dot whose index equals currentPage is
                // primary and the rest use the border color. Reading currentPage here recomposes
                // the dots as the page changes.
                repeat(data.size) { index ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(if (index == pagerState.currentPage) AppColors.primary else AppColors.border),
                    )
                }
            }
        }
    }
}

/** This alert drawn on its own, inside [shapeModifier] (a closed-location notice...). */
@Composable
fun AlertModel.ItemWithText(shapeModifier: Modifier = Modifier) {
    // shapeModifier styles only the wrapping Box, and the card inside still fills width and clips
    // itself.
    Box(modifier = shapeModifier) {
        AlertCard(this@ItemWithText)
    }
}

/** One alert: a DANGER alert on the error tint, any other on the neutral one; title, text, trailing slot. */
@Composable
private fun AlertCard(alert: AlertModel) {
    // Only DANGER gets the error tint and alert-colored text; NEUTRAL gets the neutral look.
    val danger = alert.alertType == AlertType.DANGER
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(if (danger) AppColors.discountLabelBackground else AppColors.backgroundSubtle)
            .padding(12.dp),
    ) {
        val variant = alert.alertVariants
        // The leading icon and its spacer appear only for a CustomVariant. Other variants start
        // directly with the text.
        if (variant is AlertVariant.CustomVariant) {
            Image(painter = variant.icon, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(modifier = Modifier.width(variant.iconSpacing.dp))
        }
        // weight(1f) gives the text column the leftover width, pinning the trailing slot to the
        // end.
        Column(modifier = Modifier.weight(1f)) {
            // An empty title drops the title line entirely.
            if (alert.title.isNotEmpty()) {
                Text(text = alert.title, style = Typography2.boldBody1, color = AppColors.textPrimary)
            }
            // Text beyond maxContentLine lines is cut with an ellipsis.
            Text(
                text = alert.content,
                style = Typography2.regularBody,
                color = if (danger) AppColors.alert else AppColors.textPrimary,
                maxLines = alert.maxContentLine,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // This spacer is always added, even when trailingIcon draws nothing.
        Spacer(modifier = Modifier.width(ChipDimens.smallSpacing.dp))
        alert.trailingIcon()
    }
}
