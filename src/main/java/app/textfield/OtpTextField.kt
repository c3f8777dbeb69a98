package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.otpinput.OtpInputField

/**
 * One-time-code entry holding its own text: [numberOfOtpFields] boxes. Each change goes to
 * [onValueChange] with whether every box is filled, and [resetOtp] hears the same completion flag.
 * Input stops once the code has [finished] (expired); the boxes turn to the warning colour in the
 * [lastTenSeconds].
 */
@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    onValueChange: (String, Boolean) -> Unit,
    onlyDigits: Boolean,
    numberOfOtpFields: Int,
    resetOtp: (Boolean) -> Unit,
    finished: Boolean,
    lastTenSeconds: Boolean,
) {
    var text by remember { mutableStateOf("") }
    OtpInputField(
        modifier = modifier,
        otpText = text,
        onOtpTextChange = { value, complete ->
            text = value
            onValueChange(value, complete)
            resetOtp(complete)
        },
        otpCount = numberOfOtpFields,
        onlyDigits = onlyDigits,
        enabled = !finished,
        warning = lastTenSeconds,
    )
}
