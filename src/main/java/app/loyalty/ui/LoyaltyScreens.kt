/*
 * Builds a loyalty screen in Jetpack Compose by stacking three layers in one Box: a cropped
 * background image, a thin progress bar for points against a total, and a white card at the bottom
 * with three icon-and-text steps. LoyaltyScreen reads the screen height from the configuration and
 * splits it into the background height and the card height. Those heights are passed down as plain
 * Floats and turned into dp inside each child.
 */
package app.loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.AppTheme
import com.fendavel.shop.R

/**
 * Progress is floored to tenths by Long division, e.g. points 47, total 100 gives 47 / 10 = 4,
 * then 0.4. When total / 10 is zero the tenths come from points * 10 / total instead, and a
 * total that is not positive shows no progress.
 */
@Composable
fun LoyaltyPointsLabel(
    points: Long,
    total: Long,
    modifier: Modifier = Modifier
) {
    // Progress rounded down to tenths
    val progress = if (total / 10 != 0L) {
        (points / (total / 10)).toFloat() / 10
    } else if (total > 0) {
        (points * 10 / total).toFloat() / 10
    } else {
        0f
    }
    // The bar is drawn with a fixed full-width, 4 dp modifier.
    LinearProgressIndicator(
        progress = progress,
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp),
        color = Color.White,
        backgroundColor = AppColors.StatusKotlinColor
    )
}

/**
 * The width argument is used as the card's height in dp, and LoyaltyScreen passes its computed
 * card height here; only the top corners are rounded, so the flat bottom edge sits against the
 * bottom of the screen.
 */
@Composable
fun LoyaltyHowToSection(width: Float, modifier: Modifier = Modifier) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(width.dp),
        shape = RoundedCornerShape(60.dp, 60.dp, 0.dp, 0.dp),
        backgroundColor = Color.White
    ) {
        // The caller's modifier is applied to this inner Column rather than to the Card, so caller
        // padding or size changes affect the content area and not the card's shape or height.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.loyalty_how_to_title),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.ConstantDarkColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.heading
            )
            // Each step row is separated by 16 dp, and each icon is a fixed 48 by 48 dp square
            // with the text vertically centred against it.
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.ic_loyalty_choose),
                    contentDescription = null,
                    modifier = Modifier
                        .width(48.dp)
                        .height(48.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.loyalty_how_to_desc_1),
                    color = AppColors.ConstantDarkColor,
                    fontSize = 16.sp,
                    style = AppTheme.typography.body
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.ic_loyalty_cart_add),
                    contentDescription = null,
                    modifier = Modifier
                        .width(48.dp)
                        .height(48.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.loyalty_how_to_desc_2),
                    color = AppColors.ConstantDarkColor,
                    fontSize = 16.sp,
                    style = AppTheme.typography.body
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.ic_loyalty_choose),
                    contentDescription = null,
                    modifier = Modifier
                        .width(48.dp)
                        .height(48.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.loyalty_how_to_desc_3),
                    color = AppColors.ConstantDarkColor,
                    fontSize = 16.sp,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}

/**
 * Crop scaling fills the full width and the given height, cutting off whichever edges of the image
 * overflow instead of distorting it.
 */
@Composable
fun LoyaltyBackground(height: Float, modifier: Modifier = Modifier){
    Image(
        painterResource(R.drawable.background_how_to),
        contentDescription = null,
        modifier = modifier
            .height(height.dp)
            .fillMaxWidth(),
        contentScale = ContentScale.Crop
    )
}

/**
 * Heights come from screenHeightDp in the current configuration, so the layout is recomputed when
 * that configuration changes.
 */
@Composable
fun LoyaltyScreen(points: Long, total: Long, modifier: Modifier = Modifier) {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    // The background leaves the bottom 200 dp uncovered, e.g. a screen height of 800 gives 600.
    val backgroundHeight = screenHeightDp - 200
    // This simplifies to 200 + 120 = 320 dp on every screen, so with an 800 dp height the card
    // spans 480 to 800 and overlaps the last 120 dp of the 600 dp background, provided the Box
    // fills the full screen height.
    val howToHeight = screenHeightDp - backgroundHeight + 120

    // Box children are drawn in order, so the progress bar and the card are painted over the
    // background.
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        LoyaltyBackground(backgroundHeight)
        // matchParentSize takes the Box's size without changing how the Box is measured, so this
        // overlay places the bar 40 dp from the top with 16 dp side insets.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(horizontal = 16.dp)
                .padding(top = 40.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            LoyaltyPointsLabel(points = points, total = total)
        }
        // This second overlay pins the card to the bottom centre, where it covers the lower part
        // of the background.
        Box(
            modifier = Modifier
                .matchParentSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            LoyaltyHowToSection(howToHeight)
        }
    }
}
