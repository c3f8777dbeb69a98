/*
 * Shows a modal dialog telling the user the PIN is blocked: a centred title and description, a
 * full-width primary button for a forgotten PIN, and one secondary button whose action showOtp
 * picks. Content holds no state and only forwards taps to the caller's lambdas, so the caller
 * decides when the dialog appears and disappears by composing it or not.
 */
package app.onboarding.setuppin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import button.ButtonVariant
import app.session.IconButton
import com.fendavel.shop.R
import resources.StringResources
import theme.ThemeAccess

object BlockedPinScreen {
    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        showOtp: Boolean = false,
        onForgotPin: () -> Unit = {},
        onOtp: () -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        // The dismiss request is ignored, so a back press or a tap outside leaves the dialog open;
        // it goes away only when the caller stops composing Content.
        Dialog(onDismissRequest = { }) {
            // The caller's modifier lands on this box, which paints the surface colour with 8dp
            // rounded corners behind the whole column.
            Box(
                modifier = modifier.background(ThemeAccess.currentColors.surface, RoundedCornerShape(8.dp))
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Centring here overrides the column's start alignment for this text only; the
                    // description below does the same.
                    Text(
                        StringResources.getString(R.string.blocked_pin_title),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = ThemeAccess.typography.boldBody1,
                        color = ThemeAccess.colors.textHeading
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    Text(
                        StringResources.getString(R.string.blocked_pin_description),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = ThemeAccess.typography.italicBody,
                        color = ThemeAccess.colors.textBody
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    IconButton(
                        onClick = { onForgotPin() },
                        variant = ButtonVariant.Primary.Default,
                        modifier = Modifier.fillMaxWidth(),
                        text = StringResources.getString(R.string.blocked_pin_forgot_pin_cta)
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // Exactly one secondary button is shown: with showOtp true it calls onOtp,
                    // otherwise (the default) it calls onCancel, so onOtp can never fire while
                    // showOtp is false.
                    if (showOtp) {
                        IconButton(
                            onClick = { onOtp() },
                            variant = ButtonVariant.Secondary.Default,
                            modifier = Modifier.fillMaxWidth(),
                            text = StringResources.getString(R.string.blocked_pin_otp_cta)
                        )
                    } else {
                        IconButton(
                            onClick = { onCancel() },
                            variant = ButtonVariant.Secondary.Default,
                            modifier = Modifier.fillMaxWidth(),
                            text = StringResources.getString(R.string.blocked_pin_cancel_cta)
                        )
                    }
                }
            }
        }
    }
}
