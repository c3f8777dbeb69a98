/*
 * Shows an expiry date as one full-width row: a fixed icon, then a localized label, a space and
 * the date string as given. The date is not parsed or formatted.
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
import theme.ThemeAccess
import theme.ThemeColors

@Composable
fun ExpiryDateRow(
    expiryDate: String,
) {

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)

    ) {
        // The icon and the text are centered vertically against each other. The text sits 4dp
        // after the icon, inside the column's 16dp side padding.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_fresh), contentDescription = ""
            )
            // An empty expiryDate still shows the label, followed by a trailing space.
            val campaignText =
                stringResource(R.string.text_expiry_date) + " " + expiryDate
            Text(
                text = campaignText, modifier = Modifier.padding(start = 4.dp),
                color = ThemeColors.textPrimary,
                style = ThemeAccess.typography.italicSubhead,
            )
        }
    }
}
