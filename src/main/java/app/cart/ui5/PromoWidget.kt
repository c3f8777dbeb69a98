/*
 * Draws a promo banner card with a cropped background image across a 56dp strip. Over it sit a
 * square thumbnail, a title and description, and a trailing chevron. Taps report link, id and
 * title through onClick. The visibility modifier reports id and title through onLinkClick. Both
 * callbacks default to no-ops.
 */
package app.cart.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.customer.address.PromoWidgetUiModel
import app.overlay.onVisibilityChanged
import coil.compose.AsyncImage
import com.fendavel.shop.R
import theme.ThemeColors
import theme.Typography2

@Composable
fun PromoWidget(
    promoWidget: PromoWidgetUiModel,
    modifier: Modifier = Modifier,
    onClick: (String, Int, String) -> Unit = { _, _, _ -> },
    onLinkClick: (Int, String) -> Unit = { _, _ -> }
) {
    val localContext = LocalContext.current
    // Same 6dp radius as the background below, so the card's clip and the white fill share one
    // outline.
    val mediumCurveShape = RoundedCornerShape(6.dp)
    Card(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(6.dp))
            .clickable {
                // Reads promoWidget at click time; the link is passed only here, not on
                // visibility.
                onClick(promoWidget.link, promoWidget.id, promoWidget.title)
            }
            .onVisibilityChanged(localContext) {
                // Receives only id and title; when and how often this runs is decided by
                // onVisibilityChanged.
                onLinkClick(
                    promoWidget.id,
                    promoWidget.title
                )
            },
        shape = mediumCurveShape
    ) {
        // The fixed 56dp height sets the banner's size; the images inside do not change it.
        Box(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
        ) {
            // matchParentSize fills the Box without counting toward its measurement, and Crop
            // scales the image to cover the whole strip, cutting off any overflow.
            AsyncImage(
                model = promoWidget.backgroundImageURL,
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize(),
                placeholder = ImagePlaceholders.painter,
                contentScale = ContentScale.Crop
            )
            // With 8dp padding on every side around the 40dp thumbnail, the Row is 40 + 2 × 8 =
            // 56dp tall, the same as the banner.
            Row(
                modifier = Modifier
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                ) {
                    // aspectRatio(1f) keeps the thumbnail square inside the 40dp box, and Fit
                    // shows the whole image without cropping.
                    AsyncImage(
                        model = promoWidget.thumbnailURL,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .aspectRatio(1f),
                        contentScale = ContentScale.Fit
                    )
                }
                // weight(1f) gives the text all width left after the thumbnail and chevron, which
                // pushes the chevron to the end.
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = promoWidget.title,
                        color = ThemeColors.widgetTextColor,
                        style = Typography2.regularHeadline
                    )
                    Text(
                        text = promoWidget.description,
                        color = ThemeColors.widgetTextColor,
                        style = Typography2.semiboldSmall
                    )
                }
                // Chevron drawn at the row's trailing edge.
                Image(
                    painter = painterResource(id = R.drawable.ic_shape_chevron_right),
                    contentDescription = ""
                )
            }
        }
    }
}
