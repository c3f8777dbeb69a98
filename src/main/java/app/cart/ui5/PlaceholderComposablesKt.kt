/*
 * Draws shimmering skeleton blocks that take the place of screen content while it loads.
 * PlaceholderScreen stacks a header row, the search entry point, a banner block, one
 * PlaceholderGrid and three PlaceholderList rows in a single vertically scrolling column. Every
 * block is an empty Spacer with a fixed or filled size and a placeholder modifier that has visible
 * set to true, so nothing in these functions turns the shimmer off. Corner radii come from
 * ThemeAccess.dimens and colours come from Colors, so all three functions change together when
 * those values change.
 */
package app.cart.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import app.functional2.Colors
import theme.ThemeAccess
import app.banner.SearchEntryPoint

/**
 * Lays out a title bar over a horizontal strip that holds one tall card and then three columns of
 * two squares each. The squares stack to 90 + 8 + 90 = 188dp, which matches the tall card's
 * height, so the strip's top and bottom edges line up. The strip is 112 + 3 × (8 + 90) = 406dp
 * wide, which can be wider than the screen, so the row scrolls sideways.
 */
@Composable
fun PlaceholderGrid(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {

        // The title bar uses textCorner, while the card blocks below use cardCorner. The
        // background and the placeholder get the same shape, so the transparent fill and the
        // shimmer share one outline.
        Spacer(
            modifier = Modifier
                .width(207.dp)
                .height(26.dp)
                .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.textCorner))
                .placeholder(
                    visible = true,
                    color = Colors.placeholder,
                    shape = RoundedCornerShape(ThemeAccess.dimens.textCorner),
                    highlight = PlaceholderHighlight.shimmer(Colors.placeholderHighlight),
                )
        )
        Spacer(modifier = Modifier.height(8.dp))

        // rememberScrollState is called inside this composable, so each grid keeps its own scroll
        // position.
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {

            Spacer(
                modifier = Modifier
                    .width(112.dp)
                    .height(188.dp)
                    .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.cardCorner))
                    .placeholder(
                        visible = true,
                        color = Colors.placeholder,
                        shape = RoundedCornerShape(ThemeAccess.dimens.cardCorner),
                        highlight = PlaceholderHighlight.shimmer(Colors.placeholderHighlight),
                    )
            )

            // Each pass puts its 8dp gap before the column, so the gaps fall only between items
            // and none trails after the last column.
            repeat(3) {
                Spacer(modifier = Modifier.width(8.dp))

                Column {

                    Spacer(
                        modifier = Modifier
                            .width(90.dp)
                            .height(90.dp)
                            .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.cardCorner))
                            .placeholder(
                                visible = true,
                                color = Colors.placeholder,
                                shape = RoundedCornerShape(ThemeAccess.dimens.cardCorner),
                                highlight = PlaceholderHighlight.shimmer(Colors.placeholderHighlight),
                            )
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Spacer(
                        modifier = Modifier
                            .width(90.dp)
                            .height(90.dp)
                            .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.cardCorner))
                            .placeholder(
                                visible = true,
                                color = Colors.placeholder,
                                shape = RoundedCornerShape(ThemeAccess.dimens.cardCorner),
                                highlight = PlaceholderHighlight.shimmer(Colors.placeholderHighlight),
                            )
                    )
                }
            }
        }
    }

}

/**
 * Lays out a title bar over a sideways-scrolling strip of five 76×97dp cards. The strip is 5 × (76
 * + 8) = 420dp wide.
 */
@Composable
fun PlaceholderList(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {

        Spacer(
            modifier = Modifier
                .width(207.dp)
                .height(26.dp)
                .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.textCorner))
                .placeholder(
                    visible = true,
                    color = Colors.placeholder,
                    shape = RoundedCornerShape(ThemeAccess.dimens.textCorner),
                    highlight = PlaceholderHighlight.shimmer(Colors.placeholderHighlight),
                )
        )
        Spacer(modifier = Modifier.height(8.dp))

        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            // Unlike the grid, the gap comes after each card, so the strip ends with an 8dp
            // trailing space.
            repeat(5) {
                Spacer(
                    modifier = Modifier
                        .width(76.dp)
                        .height(97.dp)
                        .background(Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.cardCorner))
                        .placeholder(
                            visible = true,
                            color = Colors.placeholder,
                            shape = RoundedCornerShape(ThemeAccess.dimens.cardCorner),
                            highlight = PlaceholderHighlight.shimmer(Colors.placeholderHighlight),
                        )
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }

}

/**
 * In the modifier chain, background comes before padding and statusBarsPadding, so the background
 * colour also fills the padded edges and the status bar area. verticalScroll comes after
 * fillMaxSize, so the scroll viewport is the full screen and the content inside can be taller. The
 * horizontal rows in the grid and the lists scroll on the other axis, so they can sit inside this
 * column.
 */
@Composable
fun PlaceholderScreen() {
    Column(
        modifier = Modifier
            .background(Colors.background)
            .padding(horizontal = 16.dp)
            .statusBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row {
            // weight(1f) gives this column whatever width is left after the 8dp gap and the 85dp
            // block. The fillMaxWidth bar inside therefore fills only this column, not the whole
            // row.
            Column(modifier = Modifier.weight(1f)) {
                Spacer(
                    modifier = Modifier
                        .width(120.dp)
                        .height(16.dp)
                        .background(
                            Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.textCorner)
                        )
                        .placeholder(
                            visible = true,
                            color = Colors.placeholder,
                            shape = RoundedCornerShape(ThemeAccess.dimens.textCorner),
                            highlight = PlaceholderHighlight.shimmer(Colors.placeholderHighlight),
                        )
                )
                Spacer(modifier = Modifier.height(4.dp))
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .background(
                            Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.textCorner)
                        )
                        .placeholder(
                            visible = true,
                            color = Colors.placeholder,
                            shape = RoundedCornerShape(ThemeAccess.dimens.textCorner),
                            highlight = PlaceholderHighlight.shimmer(Colors.placeholderHighlight),
                        )
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // This block sits to the right of the two text bars. The 16 + 4 + 16 = 36dp column
            // sets the row height, and this 32dp block is shorter than that.
            Spacer(
                modifier = Modifier
                    .width(85.dp)
                    .height(32.dp)
                    .background(
                        Color.Transparent, RoundedCornerShape(ThemeAccess.dimens.textCorner)
                    )
                    .placeholder(
                        visible = true,
                        color = Colors.placeholder,
                        shape = RoundedCornerShape(ThemeAccess.dimens.textCorner),
                        highlight = PlaceholderHighlight.shimmer(Colors.placeholderHighlight),
                    )
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // This is a real composable placed among the placeholders, not a skeleton block.
        SearchEntryPoint()

        Spacer(modifier = Modifier.height(8.dp))

        // No shape and no background are given here, so the banner uses the placeholder library's
        // default shape, not the theme's rounded corners.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .placeholder(
                    visible = true,
                    color = Colors.placeholder,
                    highlight = PlaceholderHighlight.shimmer(Colors.placeholderHighlight),
                )
        )

        Spacer(modifier = Modifier.height(16.dp))

        PlaceholderGrid()

        // Each pass adds a 16dp gap before its list, so the three lists are spaced evenly and the
        // column ends right after the last list, with no bottom spacer.
        repeat(3) {
            Spacer(modifier = Modifier.height(16.dp))
            PlaceholderList()
        }
    }
}
