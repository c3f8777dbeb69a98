package app.layout

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.chip.Chip
import app.chip.ChipSize
import product.pdp.VariantItem2
import theme.ThemeAccess

/**
 * One variant of the product page's variant picker: a chip with the variant's name, outlined in the
 * primary colour while it is the chosen one. With [showAll] (a picker that has more to show) the
 * chips are small, as the picker's "see all" chip is.
 */
@Composable
fun TabLayout(variant: VariantItem2, selected: Boolean, showAll: Boolean, onClick: () -> Unit) {
    val outline = if (selected) Modifier.border(1.dp, ThemeAccess.colors.primary, RoundedCornerShape(16.dp)) else Modifier
    Chip(
        text = variant.variantName,
        modifier = Modifier.padding(end = 8.dp).then(outline).semantics { this.selected = selected },
        size = if (showAll) ChipSize.SMALL else ChipSize.MEDIUM,
        onClick = onClick,
    )
}
