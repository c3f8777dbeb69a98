/*
 * Lays out an address row with a location marker icon, then the place name and the address stacked
 * beside it, and calls onClick when the row is tapped.
 */
package app.cart2

import androidx.compose.foundation.clickable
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
import app.ui.model.AddressUIModel
import com.fendavel.shop.R
import app.functional2.Colors
import theme.ThemeAccess

@Composable
fun MarkerContent(onClick: () -> Unit, item: AddressUIModel) {
    // Padding comes before clickable, so the tappable area is the content inside the 16dp and 12dp
    // insets, not the padded margin.
    Row(
        Modifier.padding(horizontal = 16.dp, vertical = 12.dp).clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description leaves the icon unannounced by screen readers, and
        // Color.Unspecified keeps the drawable's own colours instead of tinting it.
        Icon(painterResource(R.drawable.ic_location_maker), null, tint = Color.Unspecified)
        Column(Modifier.padding(start = 12.dp)) {
            Text(
                text = item.placeName,
                modifier = Modifier.padding(bottom = 8.dp),
                style = ThemeAccess.typography.regularHeadline.copy(color = Colors.textPrimary),
            )
            // The address is cut to two lines with an ellipsis, while the place name above has no
            // line limit.
            Text(
                text = item.address,
                modifier = Modifier.padding(bottom = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ThemeAccess.typography.italicLarge.copy(color = Colors.textSecondary),
            )
        }
    }
}
