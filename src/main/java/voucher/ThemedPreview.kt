/*
 * Preview content with a ThemeAccess receiver that draws VoucherRevampScreen without using the
 * receiver.
 */
package voucher

import androidx.compose.runtime.Composable
import theme.ThemeAccess

val themedPreview: @Composable ThemeAccess.() -> Unit = {
    VoucherRevampScreen()
}
