/*
 * Composes the content of one cart tab as a column with 12 dp top and 8 dp bottom padding. The
 * column holds a row with the tab title in italic text sized by ChipDimens, then the subtitle in
 * the theme's lightHint style. Only the tab at index 1 adds a small filled info "new" chip after
 * the title, inset 8 dp from it. Title and subtitle text come straight from the CartTabUiModel.
 */
package app.cart.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import label.LabelChip
import label.LabelSize
import label.LabelType
import resources.localizedString
import theme.AppTheme
import theme.ChipDimens

class TabContentLambda(
    private val tabState: CartTabUiModel,
    private val tabIndex: Int,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
        ) {
            Row {
                // Font size, letter spacing and line height all come from ChipDimens instead of a
                // typography style.
                Text(
                    text = tabState.title,
                    fontSize = ChipDimens.fontSizeTitle,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.e1,
                    letterSpacing = ChipDimens.letterSpacingTitle,
                    lineHeight = ChipDimens.lineHeightTitle,
                )
                // Only index 1, the second tab, gets the chip; tabs 0, 2 and higher show the title
                // alone.
                if (tabIndex == 1) {
                    LabelChip(
                        localizedString(R.string.new_label),
                        LabelType.Filled.Info.primary,
                        Modifier.padding(start = 8.dp),
                        size = LabelSize.SMALL,
                    )
                }
            }
            // The subtitle is a direct child of the Column, so it sits below the title row rather
            // than beside it.
            Text(
                text = tabState.subTitle,
                style = AppTheme.typography.lightHint,
            )
        }
    }
}
