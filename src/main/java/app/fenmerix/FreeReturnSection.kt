/*
 * Draws a full-width block, padded 16dp on each side, with a return icon and the free-return text
 * on one vertically centred row, followed by a thin grey divider. It takes no parameters. The
 * icon, text and colours come from app resources, and the type style comes from the Material
 * theme, so every call renders the same content.
 */
package app.fenmerix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

/**
 * The 16dp horizontal padding on the outer column applies to both the icon row and the divider
 * beneath it.
 */
@Composable
fun ShowFreeReturn(){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn at its drawable's own size, and the 4dp start padding on the text
            // is the only gap between icon and label.
            Image(
                painter = painterResource(id = R.drawable.ic_return),
                contentDescription = "",
            )
            Text(
                text = stringResource(id = R.string.text_free_return),
                modifier = Modifier.padding(start = 4.dp),
                color = colorResource(id = R.color.grey_6),
                style = MaterialTheme.typography.body2
            )
        }

        // The spacer is the divider. Its 16dp top padding separates it from the row, and because
        // background comes after height, only the 1dp strip is painted grey_1.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(1.dp)
                .background(colorResource(id = R.color.grey_1))
        )
    }
}
