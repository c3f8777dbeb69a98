/*
 * Renders one account menu entry on a white, horizontally padded background, either as a plain
 * section header or as a tappable row drawn by MenuDetail. The isHeader flag of the state decides
 * which one appears, and enabled, simpleResult and onClick are passed on only in the row case.
 */
package account.address.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.fendavel.shop.R
import fonts.appFontFamily
import app.state3.SimpleResult
import theme.TextSizes

@Composable
fun MenuItem(
    menuItem: MenuItemState,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    simpleResult: SimpleResult = SimpleResult.Cancelled,
    onClick: (Int) -> Unit = {}
) {
    Column(
        modifier = modifier
            .background(colorResource(id = R.color.color_astro_white))
            .padding(
                start = dimensionResource(id = R.dimen.padding_16),
                end = dimensionResource(id = R.dimen.padding_16)
            )
    ) {
        // A header shows only its title, in header size with vertical padding, takes no clicks and
        // ignores enabled, simpleResult and onClick.
        if (menuItem.isHeader) {
            Text(
                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_16)),
                text = stringResource(id = menuItem.titleRes),
                style = TextStyle(
                    color = colorResource(id = R.color.color_high_emphasis),
                    fontSize = TextSizes.headerSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
            )
        } else {
            // The outer modifier is already used on the Column, so MenuDetail gets its own default
            // Modifier here.
            MenuDetail(
                state = menuItem,
                enabled = enabled,
                simpleResult = simpleResult,
                onClick = onClick
            )
        }
    }
}
