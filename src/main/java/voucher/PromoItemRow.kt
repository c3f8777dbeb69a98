/*
 * Lazy-list item that draws the promo text at the given index as a bulleted line. A bullet glyph
 * and the text sit side by side in a row aligned to the top, using the body text color and italic
 * style.
 */
package voucher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.ThemeColors
import theme.Typography2

class PromoItemRow(
    private val promoTexts: ArrayList<String>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie inside promoTexts. An out-of-range index throws before anything is
        // drawn.
        val promo = promoTexts[index]
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The bullet has 8dp of end padding to separate it from the text. Top alignment keeps
            // it level with the first line when the promo text wraps.
            Text(
                text = "•",
                modifier = Modifier.padding(end = 8.dp),
                color = ThemeColors.bodyText,
                textAlign = TextAlign.Center,
                style = Typography2.italicLarge
            )
            Text(text = promo, color = ThemeColors.bodyText, style = Typography2.italicLarge)
        }
    }

}
