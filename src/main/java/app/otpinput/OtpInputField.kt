/*
 * Keeps no text of its own. Each keystroke is filtered and trimmed, then handed to
 * onOtpTextChange, and the boxes change only when the caller passes the new value back as otpText.
 * The decoration draws one bordered box per position and reads each character from otpText by
 * index.
 */
package app.otpinput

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * One-time-code entry showing [otpText] in [otpCount] boxes. Each change goes to [onOtpTextChange]
 * with whether every box is filled; input longer than the boxes is cut, and with [onlyDigits]
 * anything but digits is dropped. The boxes take the warning colour while [warning] holds.
 */
@Composable
fun OtpInputField(
    modifier: Modifier = Modifier,
    otpText: String,
    onOtpTextChange: (String, Boolean) -> Unit,
    otpCount: Int = 6,
    onlyDigits: Boolean = true,
    enabled: Boolean = true,
    warning: Boolean = false,
) {
    // With onlyDigits, input "12a34567" becomes "1234567", is cut to "123456" for six boxes and is
    // reported complete; "12" is reported incomplete.
    BasicTextField(
        value = otpText,
        onValueChange = { input ->
            val value = (if (onlyDigits) input.filter(Char::isDigit) else input).take(otpCount)
            onOtpTextChange(value, value.length == otpCount)
        },
        enabled = enabled,
        keyboardOptions = KeyboardOptions(
            keyboardType = if (onlyDigits) KeyboardType.NumberPassword else KeyboardType.Text
        ),
        modifier = modifier.testTag("otpTextField"),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Warning takes precedence over every other colour. Otherwise boxes already
                // holding a character use the link colour and the rest the plain border; e.g.
                // otpText "123" colours boxes 0 to 2 and leaves 3 to 5 plain.
                repeat(otpCount) { index ->
                    val color = when {
                        warning -> AppColors.timerWarning
                        index < otpText.length -> AppColors.link
                        else -> AppColors.border
                    }
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .border(1.dp, color, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // getOrNull leaves boxes past the end of otpText empty instead of
                        // throwing.
                        Text(text = otpText.getOrNull(index)?.toString().orEmpty(), color = AppColors.textPrimary)
                    }
                }
            }
        },
    )
}
