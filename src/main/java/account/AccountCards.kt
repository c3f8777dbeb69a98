package account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.customer.address2.CustomerAddressUiModel
import app.state3.ProductDetailResult
import com.fendavel.shop.R
import theme.Typography2

/** The delivery service of the current address; a tap opens the service-area page. */
@Composable
fun AddPin(customerAddress: CustomerAddressUiModel, onClick: () -> Unit) {
    if (customerAddress.serviceLevelName.isBlank()) return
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

/** The referral banner of the account (its title and message); a tap opens the referral page. */
@Composable
fun ReferralCard(referralState: ProductDetailResult, onShare: () -> Unit) {
    if (referralState !is ProductDetailResult.Success) return
    Column(Modifier.fillMaxWidth().clickable(onClick = onShare).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(text = referralState.data.title.orEmpty(), style = Typography2.boldBody1)
        Text(text = referralState.data.bannerMessage.orEmpty(), style = Typography2.caption)
    }
}
