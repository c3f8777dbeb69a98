/*
 * Builds a shimmering skeleton screen from fixed and weighted placeholder blocks. body stacks
 * subtitle, separator, banner and footer inside horizontal content padding. footer is the only
 * weighted section, so it takes whatever height the fixed-size sections leave. Spacing, radii and
 * padding come from ThemeAccess dimensions, and colors come from AppColors. Each weight modifier
 * only works inside the Column or Row scope that supplies it.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import theme.AppColors
import theme.ThemeAccess

// Filled block with a highlight effect, used as a layout placeholder.
@Composable
fun placeholder(modifier: Modifier = Modifier, shape: Shape = CircleShape): Unit {
    // Spacer draws nothing itself, so the block's size comes only from the caller's modifier, and
    // a block given no width or height has zero size. The placeholder modifier is passed true, so
    // it always paints AppColors.placeholder in the shape with a shimmer. The default CircleShape
    // means callers pass RoundedCornerShape to get rounded rectangles.
    Spacer(
        modifier.background(
            color = Color.Transparent,
            shape = shape
        ).placeholder(
            true,
            AppColors.placeholder,
            shape,
            PlaceholderHighlight.shimmer(AppColors.placeholderHighlight)
        )
    )
}

/**
 * Full-width block fixed at 240dp tall, with the theme corner radius.
 */
@Composable
fun banner(modifier: Modifier = Modifier): Unit {
    placeholder(
        modifier = modifier
            .fillMaxWidth()
            .height(240.dp),
        shape = RoundedCornerShape(ThemeAccess.LocalDimens.current.cornerRadius)
    )
}

/**
 * A 140x26dp heading bar over two side-by-side blocks that fill the rest of the footer's height.
 */
@Composable
fun footer(modifier: Modifier = Modifier): Unit {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = ThemeAccess.LocalDimens.current.gridSpacing
        )
    ) {
        placeholder(
            modifier = Modifier
                .width(140.dp)
                .height(26.dp)
        )
        // Weight gives this Row all height left after the heading and gridSpacing; body weights
        // footer so that height is bounded.
        Row(
            modifier = Modifier.weight(
                weight = 1f,
                fill = true
            ),
            horizontalArrangement = Arrangement.spacedBy(
                space = ThemeAccess.dimens.gridSpacing
            )
        ) {
            // Equal weights split the width after spacing, so a 300dp row with 8dp spacing gives
            // each block 146dp; fillMaxHeight makes each as tall as the Row.
            placeholder(
                modifier = Modifier
                    .weight(
                        weight = 1f,
                        fill = true
                    )
                    .fillMaxHeight(),
                shape = RoundedCornerShape(ThemeAccess.dimens.cornerRadius)
            )
            placeholder(
                modifier = Modifier
                    .weight(
                        weight = 1f,
                        fill = true
                    )
                    .fillMaxHeight(),
                shape = RoundedCornerShape(ThemeAccess.dimens.cornerRadius)
            )
        }
    }
}

/**
 * Two stacked text-like bars on the left, with a 64x32dp block pinned to the right edge.
 */
@Composable
fun subtitle(modifier: Modifier = Modifier): Unit {
    Row(
        modifier = modifier
    ) {
        // Weight makes this Column take all width not used by the 64dp block, which pushes that
        // block to the end; both bars stay 140dp wide.
        Column(
            modifier = Modifier.weight(
                weight = 1f,
                fill = true
            )
        ) {
            placeholder(
                modifier = Modifier
                    .width(140.dp)
                    .height(16.dp)
            )
            placeholder(
                modifier = Modifier
                    .padding(top = ThemeAccess.LocalDimens.current.lineSpacing)
                    .width(140.dp)
                    .height(12.dp)
            )
        }
        placeholder(
            modifier = Modifier
                .width(64.dp)
                .height(32.dp)
        )
    }
}

@Composable
fun body(modifier: Modifier = Modifier): Unit {
    Column(
        modifier = modifier.padding(horizontal = ThemeAccess.LocalDimens.current.contentPadding)
    ) {
        subtitle(
            modifier = Modifier.padding(vertical = 8.dp)
        )
        separator(
            modifier = Modifier.padding(top = ThemeAccess.dimens.itemSpacing)
        )
        banner(
            modifier = Modifier.padding(vertical = ThemeAccess.dimens.contentPadding)
        )
        // Weight is applied before padding, so the bottom padding is inset inside the leftover
        // space rather than added to it.
        footer(
            modifier = Modifier
                .weight(
                    weight = 1f,
                    fill = true
                )
                .padding(bottom = ThemeAccess.dimens.contentPadding)
        )
    }
}

/**
 * Two full-width rounded bars, 48dp and 42dp tall, separated by itemSpacing.
 */
@Composable
fun separator(modifier: Modifier = Modifier): Unit {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = ThemeAccess.LocalDimens.current.itemSpacing
        )
    ) {
        placeholder(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(48.dp),
            shape = RoundedCornerShape(ThemeAccess.dimens.cornerRadius)
        )
        placeholder(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(42.dp),
            shape = RoundedCornerShape(ThemeAccess.dimens.cornerRadius)
        )
    }
}
