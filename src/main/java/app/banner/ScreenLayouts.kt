/*
 * Builds skeleton screens out of shimmering placeholder shapes. drawSettingsPanel is the entry
 * point. It stacks a two-line text block beside a fixed box, then ItemClickRef.drawPlaceholder, a
 * full-width block, drawHeaderSection and three drawPlaceholderList rows, all inside one
 * vertically scrolling column. Every shape is an empty Spacer given a size, a transparent shaped
 * background and shimmerPlaceholder with Colors.placeholder and a Colors.highlight shimmer. Layout
 * therefore comes only from sizes and spacer gaps. The two helpers take a modifier for their outer
 * column; drawSettingsPanel takes none.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import modifiers.screenFrame
import placeholder.shimmerPlaceholder
import shimmer.shimmerHighlight
import app.functional2.Colors
import theme.ThemeAccess

/**
 * Draws a title bar over a scrolling strip: one tall tile followed by three columns of two square
 * tiles.
 */
@Composable
fun drawHeaderSection(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // The title bar is 207 by 26 dp, rounded with the theme's line corner; the same corner is
        // passed to the shimmer so both outlines match.
        Spacer(
            modifier = Modifier
                .width(207.dp)
                .height(26.dp)
                .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.lineCorner))
                .shimmerPlaceholder(
                    color = Colors.placeholder,
                    shape = RoundedCornerShape(ThemeAccess.dimens.lineCorner),
                    highlight = shimmerHighlight(Colors.highlight)
                )
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The strip is 112 + 3 × (8 + 90) = 406 dp wide, so horizontalScroll lets it run past the
        // screen width instead of being squeezed.
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            Spacer(
                modifier = Modifier
                    .width(112.dp)
                    .height(188.dp)
                    .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.blockCorner))
                    .shimmerPlaceholder(
                        color = Colors.placeholder,
                        shape = RoundedCornerShape(ThemeAccess.dimens.blockCorner),
                        highlight = shimmerHighlight(Colors.highlight)
                    )
            )
            // Each pass adds an 8 dp gap and then a column; because the gap comes first, none
            // trails the last column.
            repeat(3) {
                Spacer(modifier = Modifier.width(8.dp))
                // Two stacked square tiles per column
                Column(modifier = Modifier) {
                    // Two 90 dp tiles with an 8 dp gap make 90 + 8 + 90 = 188 dp, the same height
                    // as the tall tile, so the strip's bottom edge lines up.
                    Spacer(
                        modifier = Modifier
                            .width(90.dp)
                            .height(90.dp)
                            .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.blockCorner))
                            .shimmerPlaceholder(
                                color = Colors.placeholder,
                                shape = RoundedCornerShape(ThemeAccess.dimens.blockCorner),
                                highlight = shimmerHighlight(Colors.highlight)
                            )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Spacer(
                        modifier = Modifier
                            .width(90.dp)
                            .height(90.dp)
                            .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.blockCorner))
                            .shimmerPlaceholder(
                                color = Colors.placeholder,
                                shape = RoundedCornerShape(ThemeAccess.dimens.blockCorner),
                                highlight = shimmerHighlight(Colors.highlight)
                            )
                    )
                }
            }
        }
    }
}

/**
 * Uses the same title bar as drawHeaderSection, over a strip of five equal cards.
 */
@Composable
fun drawPlaceholderList(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Spacer(
            modifier = Modifier
                .width(207.dp)
                .height(26.dp)
                .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.lineCorner))
                .shimmerPlaceholder(
                    color = Colors.placeholder,
                    shape = RoundedCornerShape(ThemeAccess.dimens.lineCorner),
                    highlight = shimmerHighlight(Colors.highlight)
                )
        )
        Spacer(modifier = Modifier.height(8.dp))

        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            // Five 76 dp cards, each followed by an 8 dp gap, give 5 × 84 = 420 dp, including a
            // trailing gap after the last card.
            repeat(5) {
                Spacer(
                    modifier = Modifier
                        .width(76.dp)
                        .height(97.dp)
                        .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.blockCorner))
                        .shimmerPlaceholder(
                            color = Colors.placeholder,
                            shape = RoundedCornerShape(ThemeAccess.dimens.blockCorner),
                            highlight = shimmerHighlight(Colors.highlight)
                        )
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

@Composable
fun drawSettingsPanel() {
    // background comes before padding, so the colour also fills the 16 dp side margins.
    // verticalScroll is applied last, inside the frame and fill size, so the content scrolls
    // within them.
    Column(
        modifier = Modifier
            .background(Colors.background)
            .padding(horizontal = 16.dp)
            .screenFrame()
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Row(modifier = Modifier) {
            // weight(1f, true) gives this column all the width left after the 8 dp gap and the 85
            // dp box. With fill = true it takes that width even when its children are narrower.
            Column(modifier = Modifier.weight(1f, true)) {
                Spacer(
                    modifier = Modifier
                        .width(120.dp)
                        .height(16.dp)
                        .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.lineCorner))
                        .shimmerPlaceholder(
                            color = Colors.placeholder,
                            shape = RoundedCornerShape(ThemeAccess.dimens.lineCorner),
                            highlight = shimmerHighlight(Colors.highlight)
                        )
                )
                Spacer(modifier = Modifier.height(4.dp))
                // fillMaxWidth here fills only the weighted column, not the whole row.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(16.dp)
                        .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.lineCorner))
                        .shimmerPlaceholder(
                            color = Colors.placeholder,
                            shape = RoundedCornerShape(ThemeAccess.dimens.lineCorner),
                            highlight = shimmerHighlight(Colors.highlight)
                        )
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // This fixed 85 by 32 dp box keeps its size while the text column takes up the
            // remaining width.
            Spacer(
                modifier = Modifier
                    .width(85.dp)
                    .height(32.dp)
                    .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.lineCorner))
                    .shimmerPlaceholder(
                        color = Colors.placeholder,
                        shape = RoundedCornerShape(ThemeAccess.dimens.lineCorner),
                        highlight = shimmerHighlight(Colors.highlight)
                    )
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // Draws whatever ItemClickRef.drawPlaceholder emits between the header row and the large
        // block.
        ItemClickRef.drawPlaceholder()
        Spacer(modifier = Modifier.height(8.dp))

        // This full-width 180 dp block differs from the other shapes: it sets no background and
        // passes no shape to shimmerPlaceholder.
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(180.dp)
                .shimmerPlaceholder(
                    color = Colors.placeholder,
                    highlight = shimmerHighlight(Colors.highlight)
                )
        )
        Spacer(modifier = Modifier.height(16.dp))

        drawHeaderSection()

        // Draws three lists, each preceded by a 16 dp gap; each call keeps its own remembered
        // horizontal scroll state.
        repeat(3) {
            Spacer(modifier = Modifier.height(16.dp))
            drawPlaceholderList()
        }
    }
}
