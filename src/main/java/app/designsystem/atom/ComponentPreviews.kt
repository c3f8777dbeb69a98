/*
 * Defines composable preview rows for a design-system catalogue. ComponentListPreview shows a
 * padded, full-size LazyColumn whose items come from the builder stored in ComponentListContent,
 * and those items are PrimaryButtonPreview rows. PrimaryButtonPreview draws a bordered box holding
 * two caption lines and a trailing chevron. DescriptionPreview stacks an image above a description
 * heading, body text and an examples heading. Colours come from ColorPalette and text styles from
 * ThemeAccess typography.
 */
package app.designsystem.atom

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import palette.ColorPalette
import com.fendavel.shop.R
import theme.ThemeAccess

@Composable
fun ComponentListPreview(
    modifier: Modifier = Modifier
) {
    // The items come from the builder lambda in ComponentListContent, so adding or removing rows
    // means editing that object, not this call.
    LazyColumn(
        modifier = modifier.fillMaxSize().padding(16.dp),
        content = ComponentListContent.INSTANCE_CONTENT
    )
}

@Composable
fun PrimaryButtonPreview(
    modifier: Modifier = Modifier
) {
    // Padding comes before border in the chain, so the 8dp top gap sits outside the 1dp rounded
    // border and separates stacked rows.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 8.dp)
            .border(
                1.dp,
                ColorPalette.borderColor,
                RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column all the width left after the chevron is measured,
            // so long captions wrap instead of pushing the icon out of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = "Button Primary Large",
                    style = ThemeAccess.typography.italicCaption,
                    color = ColorPalette.primaryText
                )
                Text(
                    text = "Button Primary Large Example",
                    modifier = Modifier.padding(top = 4.dp),
                    style = ThemeAccess.typography.italicLarge,
                    color = ColorPalette.secondaryText
                )
            }
            // CenterVertically overrides the row's Top alignment for this child only, so the
            // chevron sits midway beside the two text lines.
            Image(
                painter = painterResource(id = R.drawable.ic_account_chevron_right),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

@Composable
fun DescriptionPreview(
    modifier : Modifier = Modifier
) {
    // The caller's modifier applies only to this outer column; each child uses a fresh Modifier
    // with fillMaxWidth, so it spans whatever width the caller gives.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_buttom_preview),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = "Description",
            modifier = Modifier.fillMaxWidth().padding(
                top = 16.dp
            ),
            style = ThemeAccess.typography.semiboldBody,
            color = ColorPalette.primaryText
        )
        // The 8dp top gap here, against 16dp above each heading, groups this body text with the
        // Description heading above it.
        Text(
            text = "Button is components have 2 conditions like enabled, and disabled " +
                    "and have multiple variants, ",
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            style = ThemeAccess.typography.semiboldLabel,
            color = ColorPalette.secondaryText
        )
        Text(
            text = "Examples",
            modifier = Modifier.fillMaxWidth().padding(
                top = 16.dp
            ),
            style = ThemeAccess.typography.italicSubhead,
            color = ColorPalette.primaryText
        )
    }
}
