/*
 * Holds phone-number input arguments in a callable object whose composable invoke renders
 * PhoneNumberInput with them and passes edits to onValueChange.
 */
package app.payment.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class EWalletContentInvoker(
    private val text: String,
    private val modifier: Modifier,
    private val onValueChange: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        PhoneNumberInput(
            phoneNumber = text,
            modifier = modifier,
            onPhoneNumberChange = onValueChange
        )
    }
}
