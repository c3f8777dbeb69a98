/*
 * Collects the composable lambdas that PlaceTopBar plugs into its slots: a centered
 * select-location title, a chevron back icon and a map icon. Each is a val holding a composable
 * lambda. It is created once with the object and runs inside whichever caller's composition
 * invokes it. The title and back icon share the x_2.j tint and font settings from shared theme
 * objects, so restyling those objects changes this sheet too.
 */
package placescreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import palette.ColorPalette
import com.fendavel.shop.R
import fonts.appFontFamily
import app.functional2.x_2
import n2.b0_2
import theme.ChipDimens

object PlaceSheetIcons {
    /**
     * fillMaxWidth lets the text take the whole width of the title slot, so TextAlign.Center
     * centers it within that slot.
     */
    val titleText = @Composable {
        Text(
            text = stringResource(id = R.string.title_select_location),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ColorPalette.titleColor,
                fontSize = ChipDimens.titleFontSize,
                fontWeight = b0_2.e1,
                fontFamily = appFontFamily,
            ),
        )
    }

    /**
     * Fixed at 12 by 20 dp; the null content description leaves the icon without its own
     * accessibility label.
     */
    val backIcon = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = null,
            modifier = Modifier.size(
                width = 12.dp,
                height = 20.dp,
            ),
            tint = x_2.j
        )
    }

    /**
     * No modifier or tint is given, so the Icon keeps its default size and tint.
     */
    val mapIcon = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_open_map_outline),
            contentDescription = null,
        )
    }
}
