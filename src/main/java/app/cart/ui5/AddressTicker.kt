/*
 * Shows one customer address as a bordered row of two text lines and a close icon. The row keeps
 * no state of its own. Its only interaction writes false into the caller's MutableState, and
 * nothing here reads that state back, so whether the row actually goes away depends on the caller
 * observing it.
 */
package app.cart.ui5

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.customer.address.CustomerAddressDataUiModel
import com.fendavel.shop.R
import theme.ThemeAccess

/**
 * The delivery address page of the home ticker row: the address label and the address. The close
 * icon clears [visibleState], which hides the page.
 */
@Composable
fun AddressTicker(location: CustomerAddressDataUiModel, visibleState: MutableState<Boolean>) {
    // The border comes before the padding, so the 12 dp inset sits inside the 8 dp rounded
    // outline, not around it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, ThemeAccess.colors.searchBorder, RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width the icon leaves, so a long address narrows
        // the text instead of pushing the icon off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = location.labelAddress, fontWeight = FontWeight.Bold, style = ThemeAccess.typography.caption)
            // Only the address is held to one ellipsised line; the label line has no such cap and
            // can wrap.
            Text(text = location.address, maxLines = 1, overflow = TextOverflow.Ellipsis, style = ThemeAccess.typography.caption)
        }
        // Tint Unspecified keeps the drawable's own colours. The null description leaves the icon
        // unannounced. A second tap only writes false again.
        Icon(
            painter = painterResource(R.drawable.ic_close_circle_gray),
            contentDescription = null,
            modifier = Modifier.clickable { visibleState.value = false },
            tint = Color.Unspecified,
        )
    }
}
