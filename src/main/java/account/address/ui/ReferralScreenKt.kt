/*
 * Renders the referral banner area from a ProductDetailResult state. ReferralScreen shows a
 * shimmer placeholder while loading, the banner on success, an empty full-width box when empty,
 * and nothing for any other state. ReferralBanner layers a stretched background drawable under a
 * row that holds a remote image and a text column. The message in that column ends with the
 * referral code drawn as an inline chip. The chip is linked to the message through the shared
 * "refCode" key and is centred in its ConstraintLayout by BannerConstraints. Clicks on the banner
 * go to onBannerClick.
 */
package account.address.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.state3.ProductDetailResult
import coil.compose.AsyncImage
import palette.Palette
import com.fendavel.shop.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import extensions.paddingHorizontal
import extensions.paddingVertical
import fonts.Fonts
import account.model.ReferralModel
import theme.TextSizes

/**
 * onBannerClick defaults to EmptyAction, so a caller that omits it gets a banner that shows a
 * click ripple but does nothing.
 */
@Composable
fun ReferralScreen(
    referralState: ProductDetailResult,
    onBannerClick: () -> Unit = EmptyAction
) {
    when (referralState) {
        is ProductDetailResult.Loading -> LoadingPlaceholder()
        is ProductDetailResult.Success -> ReferralBanner(referralState.data, onBannerClick)
        is ProductDetailResult.Empty -> BlankContent()
        else -> {}
    }
}

@Composable
fun BlankContent(modifier: Modifier = Modifier) {
    // Fills the width but has no content or height, so the slot collapses to zero height.
    Box(modifier.fillMaxWidth())
}

@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    // Padding comes before placeholder, so the grey shimmer shape is inset 16dp on start, top and
    // end. The 130dp height includes the top padding, which leaves a shimmer 114dp tall.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(130.dp)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .placeholder(
                visible = true,
                color = colorResource(id = R.color.grey_4),
                shape = RoundedCornerShape(8.dp),
                highlight = PlaceholderHighlight.shimmer(Color.White)
            )
    )
}

/**
 * The caller's modifier is applied outermost, ahead of the banner's own padding.
 */
@Composable
fun ReferralBanner(
    referralBanner: ReferralModel,
    onBannerClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Because padding precedes clickable, the touch and ripple area covers only the inner banner,
    // not the 16dp margins or the 1dp vertical inset.
    val clickableModifier = modifier
        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        .paddingVertical(1.dp)
        .clickable { onBannerClick() }
    Box(clickableModifier) {
        // matchParentSize lets the background follow the Box size set by the Row without adding to
        // it. FillBounds stretches the drawable to that size, ignoring its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.bg_refferal_banner),
            contentDescription = stringResource(id = R.string.account_cd_referral),
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        Row(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            // Padding is applied inside the fixed 97 by 78dp size, so the image is fitted into 73
            // by 54dp. A null contentDescription leaves it without an accessibility label.
            AsyncImage(
                model = referralBanner.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(97.dp)
                    .height(78.dp)
                    .padding(12.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit
            )
            // There is no start padding because the image's 12dp padding already separates the
            // text from the image.
            Column(modifier = Modifier.padding(top = 15.dp, end = 24.dp, bottom = 15.dp)) {
                // A null title becomes an empty string, so the header still takes one line.
                Text(
                    text = referralBanner.title ?: "",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = TextSizes.headerSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = Fonts.primary
                    )
                )
                // The trailing space keeps the chip apart from the message. The "refCode" id must
                // match the key in inlineContent for the chip to be placed.
                val message = buildAnnotatedString {
                    append(referralBanner.message + " ")
                    appendInlineContent("refCode")
                }
                // The referral code is drawn as a chip placed inline after the message
                val inlineContent = mapOf(
                    "refCode" to InlineTextContent(
                        Placeholder(100.sp, 22.sp, PlaceholderVerticalAlign.Center)
                    ) {
                        // The outer 2dp padding sits outside the background, so the rounded chip
                        // is inset within the fixed 100 by 22sp slot. The slot stays that size
                        // whatever the length of the code.
                        ConstraintLayout(
                            modifier = Modifier
                                .paddingHorizontal(2.dp)
                                .paddingVertical(2.dp)
                                .background(Palette.codeBackground, RoundedCornerShape(4.dp))
                        ) {
                            val (code) = createRefs()
                            // The code is inset 2dp plus 6dp, 8dp in all, horizontally and 2dp
                            // vertically. A null code leaves the chip empty.
                            Text(
                                text = referralBanner.referralCode ?: "",
                                modifier = Modifier
                                    .paddingHorizontal(2.dp)
                                    .paddingVertical(2.dp)
                                    .padding(start = 6.dp, end = 6.dp)
                                    .constrainAs(code, BannerConstraints),
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = TextSizes.label,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = Fonts.primary
                                )
                            )
                        }
                    }
                )
                // Passing inlineContent here is what makes the "refCode" placeholder in message
                // render as the chip.
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 2.dp),
                    inlineContent = inlineContent,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = TextSizes.body,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Fonts.primary
                    )
                )
            }
        }
    }
}
