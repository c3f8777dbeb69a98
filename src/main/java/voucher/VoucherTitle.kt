/*
 * Shows a title in the shared section-title style. The default modifier pads 16 dp at the start
 * and top and 12 dp at the bottom, so passing any modifier replaces that padding entirely.
 */
package voucher

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppTheme
import theme.Typography2

@Composable
fun TitleText(
    tittle: String,
    modifier: Modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 12.dp)
) {
    // Reading the theme local ties this scope to theme changes
    LocalAppTheme.current
    Text(
        text = tittle, modifier = modifier,
        style = Typography2.sectionTitle
    )
}
