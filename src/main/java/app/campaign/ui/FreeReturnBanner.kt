/*
 * Draws a full-width row, padded 16dp on each side, holding a return icon followed by the
 * free-return label, with both centred vertically. It takes no parameters, so what it shows
 * depends only on app resources and theme values.
 */
package app.campaign.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.AppColors
import theme.Typography2

@Composable
fun FreeReturnBanner() {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(R.drawable.ic_return), contentDescription = "")
            // The 4dp start padding spaces the label from the icon, and the text uses the theme's
            // semibold label style and label colour.
            Text(text = stringResource(R.string.text_free_return), color = AppColors.labelColor, style = Typography2.semiboldLabel, modifier = Modifier.padding(start = 4.dp))
        }
    }
}
