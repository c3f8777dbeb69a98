/*
 * Shows one saved customer address as a row: a marker icon, then the place name above the address.
 * It holds no state and only reads the model it is given.
 */
package app.addressedit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import theme.AppColors
import theme.ThemeAccess

@Composable
fun AddressDetailsContent(model: CustomerAddressDataModel) {
    // The icon and text column are centred vertically inside 16dp side padding and 12dp top and
    // bottom padding.
    Row(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 12.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unspecified tint draws the drawable in its own colours, and a null description leaves
        // the icon out for accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.ic_marker),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(
                text = model.placeName,
                style = ThemeAccess.typography.regularHeadline.copy(color = AppColors.textPrimary)
            )
            // The address shows at most two lines, then an ellipsis. Its 8dp bottom padding adds
            // to the row's 12dp, leaving 20dp below the text.
            Text(
                text = model.address,
                modifier = Modifier.padding(bottom = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ThemeAccess.typography.italicSubhead.copy(color = AppColors.textSecondary)
            )
        }
    }
}
