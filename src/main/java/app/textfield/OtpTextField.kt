package app.textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * One-time-code entry: [numberOfOtpFields] boxes over one text field. Each change goes to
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
    BasicTextField(
        value = text,
        onValueChange = { input ->
            val value = (if (onlyDigits) input.filter(Char::isDigit) else input).take(numberOfOtpFields)
            text = value
            val complete = value.length == numberOfOtpFields
            onValueChange(value, complete)
            resetOtp(complete)
        },
        enabled = !finished,
        keyboardOptions = KeyboardOptions(
            keyboardType = if (onlyDigits) KeyboardType.NumberPassword else KeyboardType.Text
        ),
        modifier = modifier.testTag("otpTextField"),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                repeat(numberOfOtpFields) { index ->
                    val color = when {
                        lastTenSeconds -> AppColors.timerWarning
                        index < text.length -> AppColors.link
                        else -> AppColors.border
                    }
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .border(1.dp, color, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = text.getOrNull(index)?.toString().orEmpty(), color = AppColors.textPrimary)
                    }
                }
            }
        },
    )
}
