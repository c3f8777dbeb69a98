/*
 * Draws one customer address as a row: a marker icon, then a column with the place name above the
 * address text. It only reads the given model and holds no state of its own.
 */
package welrotra.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import androidx.compose.ui.graphics.Color
import theme.AppColors
import theme.AppTheme

@Composable
internal fun CustomerAddressCard(address: CustomerAddressDataModel) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified keeps the drawable's own colors. The null content description leaves
        // the icon unannounced by screen readers.
        Icon(painter = painterResource(id = R.drawable.ic_marker), null, tint = Color.Unspecified)
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(
                text = address.placeName,
                style = AppTheme.typography.title.copy(color = AppColors.textPrimary),
            )
            // The address is capped at two lines and ends in an ellipsis, so a long address cannot
            // make the card grow taller.
            Text(
                text = address.address,
                modifier = Modifier.padding(bottom = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body.copy(color = AppColors.textSecondary),
            )
        }
    }
}
