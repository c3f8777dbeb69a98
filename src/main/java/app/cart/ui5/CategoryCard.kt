/*
 * Draws a rounded, elevated category tile with a cropped picture filling it and the category name
 * in bold over the picture. A tap hands the category back to the caller. CategoryCard fixes the
 * tile at 110 dp. WeightedCategoryCard lets the tile take the width of its row and keeps it
 * square. Both accept a null category and then show no name.
 */
package app.cart.ui5

import palette.ColorPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.customer.address.CategoryDataUiModel
import coil.compose.AsyncImage

/**
 * The category is optional. When it is null the tile still draws, and a tap passes null to
 * onCategoryClick, so the callback must handle null.
 */
@Composable
fun CategoryCard(
    modifier: Modifier = Modifier, // Accept modifier from parent
    category: CategoryDataUiModel? = null,
    onCategoryClick: (CategoryDataUiModel?) -> Unit = {}
) {

    // The caller's modifier comes first in the chain, so any padding it adds lies outside the 110
    // dp square set by size.
    Card(
        modifier = modifier
            .background(Color(0xFFDAE1EB), RoundedCornerShape(8.dp))
            .size(110.dp),
        shape = RoundedCornerShape(8.dp), // Rounded corners
        elevation = 8.dp // Shadow effect
    ) {
        // The image's fillMaxSize stretches this Box to the card's bounds, so the whole tile takes
        // taps, not only the text.
        Box(
            modifier = Modifier
                .clickable { onCategoryClick(category) }
        ) {
            AsyncImage(
                model = category?.categoryUrlImage,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // It is declared after the image inside the Box, so it is drawn on top of it. With no
            // alignment set, it sits at the top edge, centred across the full width.
            Text(
                text = category?.categoryName ?: "",
                modifier = Modifier.padding(8.dp).fillMaxWidth(),
                color = ColorPalette.textPrimary,
                fontSize = 12.sp,
                fontFamily = FontFamilyType,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * This is the same tile as CategoryCard, but sized by the space in its row instead of a fixed 110
 * dp, and tagged for UI tests.
 */
@Composable
fun WeightedCategoryCard(
    modifier: Modifier = Modifier, // Allow external modifiers
    category: CategoryDataUiModel? = null,
    onCategoryClick: (CategoryDataUiModel?) -> Unit = {}
) {
    // weight is only available inside a RowScope, so the card gets its own Row in order to use it.
    Row {
        // weight(1f) gives the card the width its Row has left, and aspectRatio(1f) then makes the
        // height equal that width; for example, 160 dp wide becomes 160 dp tall.
        Card(
            modifier = modifier
                .background(Color(0xFFDAE1EB), RoundedCornerShape(8.dp))
                .weight(1f)
                .aspectRatio(1f),
            shape = RoundedCornerShape(8.dp),
            elevation = 8.dp
        ) {
            Box(
                modifier = Modifier
                    .clickable { onCategoryClick(category) }
                    .testTag("categoryCard")
            ) {
                AsyncImage(
                    model = category?.categoryUrlImage,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = category?.categoryName ?: "",
                    modifier = Modifier.padding(8.dp).fillMaxWidth(),
                    color = ColorPalette.textPrimary,
                    fontSize = 12.sp,
                    fontFamily = FontFamilyType,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
