/*
 * Renders a filter chip label: a resource id of zero shows the default filter text, and any other
 * id is handed to ChipIndicator.
 */
package app.cart.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.indicator.ChipIndicator
import com.fendavel.shop.R
import theme.ThemeColors
import theme.Typography2

data class FilterChipComposable(
    private val labelRes: Int
) {
    @Composable
    operator fun invoke() {
        // Both branches share this padding, which has no start padding.
        val modifier = Modifier.padding(
            top = 6.dp,
            end = 8.dp,
            bottom = 6.dp
        )

        // Zero means no label resource was given, so the built-in filter string is shown instead.
        if (labelRes == 0) {
            Text(
                text = stringResource(R.string.text_filter_chips),
                modifier = modifier,
                color = ThemeColors.chipText,
                style = Typography2.instance.semiboldSmall
            )
        } else {
            ChipIndicator(modifier, labelRes)
        }
    }
}
