/*
 * Renders a loyalty screen in Jetpack Compose where most content slots are shimmering skeleton
 * placeholders, not real data. LoyaltyScreen stacks a gradient header (back image, centered title,
 * info button, coin row, history link) above a background image. Over that image it layers
 * section-title skeletons, two horizontally scrolling rows of LoyaltyCoinCard and one
 * LoyaltyActions bar. The only inputs are three click callbacks. Placeholders come either from
 * inline placeholder modifiers over a white background or from the roundedClip extension, and both
 * use AppColors.skeleton with a skeletonHighlight shimmer.
 */
package app.loyalty4

import android.graphics.Color.parseColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.colors.ScreenBackground
import theme.AppColors
import theme.AppTheme
import com.fendavel.shop.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Each callback defaults to an empty lambda, so the screen can be composed without wiring any
 * navigation.
 */
@Composable
fun LoyaltyScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onInfoClick: () -> Unit = {},
    onHistoryClick: () -> Unit = {},
) {
    // The whole screen scrolls vertically, so children are measured with unbounded height and must
    // size themselves vertically from their own content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScreenBackground)
            .verticalScroll(rememberScrollState())
    ) {
        // The header gradient runs top to bottom between two hex colors; android.graphics
        // parseColor turns each hex string into an ARGB int, which Compose Color wraps, and this
        // parsing runs on each recomposition.
        Column(
            modifier = Modifier.background(
                brush = Brush.verticalGradient(
                    listOf(Color(parseColor("#2D2883")), Color(parseColor("#08054B")))
                )
            )
        ) {
            // Box layers its three children by alignment, so the title is centered on the full
            // width regardless of how wide the side icons are; statusBarsPadding keeps the row
            // below the system status bar.
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
            ) {
                // The back image uses plain clickable, so it shows the default indication; its
                // null contentDescription gives it no accessibility label.
                Image(
                    painter = painterResource(id = R.drawable.ic_loyalty_left),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable { onBackClick() }
                )
                Text(
                    text = stringResource(R.string.loyalty_title),
                    modifier = Modifier.align(Alignment.Center),
                    color = AppTheme.colors.white,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.titleStyle
                )
                // Unlike the back image, the info action is an IconButton, which supplies the
                // Material touch target and ripple around the icon.
                IconButton(
                    onClick = { onInfoClick() },
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_loyalty_info),
                        contentDescription = null
                    )
                }
            }
            // The coin row pads top, end and bottom but not start, so the coin image sits flush
            // with the gradient's left edge.
            Row(
                modifier = Modifier.padding(top = 8.dp, end = 16.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_collect_coin_dog_robot),
                    contentDescription = "Icon Coin",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(62.dp)
                )
                // weight(1f) gives this column all width left after the image and the history
                // link, which pushes the link to the end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.loyalty_coin_astro),
                        color = AppTheme.colors.white,
                        style = AppTheme.typography.bodyStyle
                    )
                    // Padding comes after height, so the 20dp slot keeps a 4dp top gap and the
                    // shimmer from roundedClip covers 100 by 16dp.
                    Box(
                        modifier = Modifier
                            .width(100.dp)
                            .height(20.dp)
                            .padding(top = 4.dp)
                            .roundedClip()
                    )
                }
                // A remembered MutableInteractionSource with null indication makes the link
                // tappable without any ripple, and remember keeps the same source across
                // recompositions.
                Text(
                    text = stringResource(R.string.loyalty_coin_history),
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onHistoryClick() },
                    color = AppTheme.colors.white,
                    style = AppTheme.typography.linkStyle
                )
            }
        }
        // Box draws children in order, so the background image is painted first and the skeleton
        // column sits on top of it.
        Box {
            Image(
                painter = painterResource(id = R.drawable.bg_astro_koin),
                contentDescription = "background",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillHeight
            )
            Column {
                // The section-title skeleton pads only start, top and bottom; the white rounded
                // background sits under a placeholder with the same 8dp shape.
                Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp)) {
                    Box(
                        modifier = Modifier
                            .width(200.dp)
                            .height(20.dp)
                            .background(Color.White, RoundedCornerShape(8.dp))
                            .placeholder(
                                visible = true,
                                color = AppColors.skeleton,
                                shape = RoundedCornerShape(8.dp),
                                highlight = PlaceholderHighlight.shimmer(highlightColor = AppColors.skeletonHighlight)
                            )
                    )
                }
                // Padding is applied before horizontalScroll, so the 16dp margins stay fixed while
                // the cards scroll. Three 110dp cards with two 10dp gaps give 350dp of content,
                // and each row remembers its own scroll state.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    repeat(3) {
                        LoyaltyCoinCard()
                    }
                }
                // This title skeleton uses roundedClip with a 16dp radius and no white background,
                // unlike the neighbouring inline title placeholders.
                Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp)) {
                    Box(
                        modifier = Modifier
                            .width(200.dp)
                            .height(20.dp)
                            .roundedClip(radius = 16.dp)
                    )
                }
                // The caller supplies the horizontal margin, and LoyaltyActions chains its own
                // border, background and size after it.
                LoyaltyActions(
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                // This second title skeleton is built inline with the same modifiers as the first
                // one.
                Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp)) {
                    Box(
                        modifier = Modifier
                            .width(200.dp)
                            .height(20.dp)
                            .background(Color.White, RoundedCornerShape(8.dp))
                            .placeholder(
                                visible = true,
                                color = AppColors.skeleton,
                                shape = RoundedCornerShape(8.dp),
                                highlight = PlaceholderHighlight.shimmer(highlightColor = AppColors.skeletonHighlight)
                            )
                    )
                }
                // This second card row keeps a scroll position separate from the first row.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    repeat(3) {
                        LoyaltyCoinCard()
                    }
                }
            }
        }
    }
}

/**
 * Draws a fixed 110 by 200dp skeleton card. Border is chained before background, so the outline is
 * drawn over the filled card. Stacked contents take 110+8+16+8+16+8+16 = 182dp, which leaves 18dp
 * empty at the bottom.
 */
@Composable
fun LoyaltyCoinCard(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .width(110.dp)
            .height(200.dp)
            .border(ButtonDefaults.outlinedBorder, RoundedCornerShape(8.dp))
            .background(AppColors.cardBackground, RoundedCornerShape(8.dp))
    ) {
        Column {
            // The image slot is a 110dp square, matching the card width, so it spans the card edge
            // to edge.
            Box(
                modifier = Modifier
                    .size(110.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .placeholder(
                        visible = true,
                        color = AppColors.skeleton,
                        shape = RoundedCornerShape(8.dp),
                        highlight = PlaceholderHighlight.shimmer(highlightColor = AppColors.skeletonHighlight)
                    )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The first text line is a fixed 80dp wide, shorter than the two lines below it.
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(16.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .placeholder(
                        visible = true,
                        color = AppColors.skeleton,
                        shape = RoundedCornerShape(8.dp),
                        highlight = PlaceholderHighlight.shimmer(highlightColor = AppColors.skeletonHighlight)
                    )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // fillMaxWidth spans the 110dp card, and the end padding precedes background, so the
            // visible bar is 102dp wide.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(16.dp)
                    .padding(end = 8.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .placeholder(
                        visible = true,
                        color = AppColors.skeleton,
                        shape = RoundedCornerShape(8.dp),
                        highlight = PlaceholderHighlight.shimmer(highlightColor = AppColors.skeletonHighlight)
                    )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // This second full-width line repeats the previous one exactly, including the 8dp end
            // inset.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(16.dp)
                    .padding(end = 8.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .placeholder(
                        visible = true,
                        color = AppColors.skeleton,
                        shape = RoundedCornerShape(8.dp),
                        highlight = PlaceholderHighlight.shimmer(highlightColor = AppColors.skeletonHighlight)
                    )
            )
        }
    }
}

/**
 * Draws a white outlined action bar skeleton at least 350dp wide and 60dp tall, matching the
 * content width of a card row. It holds an icon placeholder and two text-line placeholders, all
 * centered vertically.
 */
@Composable
fun LoyaltyActions(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .border(ButtonDefaults.outlinedBorder, RoundedCornerShape(8.dp))
            .background(AppTheme.colors.white, RoundedCornerShape(8.dp))
            .height(60.dp)
            .widthIn(min = 350.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.padding(8.dp)) {
            // A 40dp icon with 8dp padding on every side takes 56dp, which fits inside the 60dp
            // row height.
            Box(modifier = Modifier.size(40.dp).roundedClip())
        }
        // The text column is 16+8+16 = 40dp tall, also within the row height.
        Column(modifier = Modifier.padding(start = 4.dp)) {
            Box {
                Box(
                    modifier = Modifier
                        .width(92.dp)
                        .height(16.dp)
                        .roundedClip()
                )
            }
            Box(modifier = Modifier.padding(top = 8.dp)) {
                // fillMaxWidth takes the width the column is given inside the row, and the 16dp
                // end padding keeps the shimmer off the bar's right edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(16.dp)
                        .padding(end = 16.dp)
                        .roundedClip()
                )
            }
        }
    }
}

// Draws a shimmering placeholder in the given shape.
fun Modifier.roundedClip(radius: Dp = 8.dp, shape: Shape = RoundedCornerShape(radius)): Modifier =
    composed {
        // radius matters only when no shape is passed, because the default shape is built from it.
        // composed builds the placeholder per call site inside composition, and visible is fixed
        // to true, so the shimmer always shows.
        placeholder(
            visible = true,
            color = AppColors.skeleton,
            shape = shape,
            highlight = PlaceholderHighlight.shimmer(highlightColor = AppColors.skeletonHighlight)
        )
    }
