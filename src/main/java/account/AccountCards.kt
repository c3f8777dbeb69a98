/*
 * Shows a tappable caption with the current address's service level name and total duration, or
 * shows nothing when that name is blank.
 */
package account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.customer.address2.CustomerAddressUiModel
import com.fendavel.shop.R
import theme.Typography2

/** The delivery service of the current address; a tap opens the service-area page. */
@Composable
fun AddPin(customerAddress: CustomerAddressUiModel, onClick: () -> Unit) {
    // A blank name returns before anything is drawn, so the caption takes no space at all.
    if (customerAddress.serviceLevelName.isBlank()) return
    // The string resource gets the name first and the duration second as its format arguments. The
    // full width is the tap target.
    Text(
        text = stringResource(
            R.string.account_service_area,
            customerAddress.serviceLevelName,
            customerAddress.serviceLevelTotalDuration
        ),
        style = Typography2.caption,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
