/*
 * Compose previews that render PlatformFeeSection inside AstroTheme. One preview uses a
 * default-constructed PlatformFee and the other a populated one, so both states can be compared.
 */
package app.order.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import order.detail.PlatformFee
import com.fendavel.shop.R

private val preview: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_ticker_close_dark), contentDescription = null, modifier = Modifier.size(24.dp))
}

@ThemeLightDarkPreview
@Composable
private fun DefaultConfigPreview() {
    AstroTheme {
        // Empty state: every PlatformFee field keeps its constructor default.
        PlatformFeeSection(
            platFormFee = PlatformFee(),
        )
    }
}

@ThemeLightDarkPreview
@Composable
private fun PricedConfigPreview() {
    AstroTheme {
        PlatformFeeSection(
            platFormFee = PlatformFee(1000, "Rp1.000", true),
        )
    }
}
