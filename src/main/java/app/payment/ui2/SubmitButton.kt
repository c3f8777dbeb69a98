package app.payment.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.AppButton

/**
 * The full-width button at the bottom of the e-wallet linking form; a disabled one ignores taps.
 */
@Composable
fun SubmitButton(label: String, enabled: Boolean, onClick: () -> Unit) {
    AppButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = enabled,
        text = label
    )
}
