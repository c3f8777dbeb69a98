/*
 * Previews the platform fee sheet inside AstroTheme with fixed sample fees, leaving onDismiss at
 * its no-op default.
 */
package app.cart.platformfee

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.fendavel.shop.data.cart.model.PackageFeeModel
import com.fendavel.shop.data.cart.model.PaymentFeeModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import theme.AstroTheme

@Preview
@Composable
private fun platformFeePreview() {
    AstroTheme {
        // The package fee is enabled here, so its row appears; whether the payment row shows
        // depends on the PaymentFeeModel defaults.
        PlatformFeeContent(
            platformFeeDataModel = PlatformFeeDataModel(
                PaymentFeeModel(
                    isFeeEquivalentWithOthers = true,
                    fee = 63
                ),
                PackageFeeModel(
                    fee = 3,
                    isEnable = true
                ),
                12
            )
        )
    }
}
