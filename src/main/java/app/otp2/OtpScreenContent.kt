/*
 * Renders the OTP entry screen as one vertical column: a heading, the caller's message text, a
 * focusable code input, then either a countdown row or the email and SMS resend links, an optional
 * invalid-code caption and an optional loading view. The caller owns every state and callback. The
 * input handler, the resend handlers and the timer configuration receive those states and write
 * into them. Each handler is a small Function object wrapped in remember, so it is rebuilt only
 * when one of its keys changes.
 */
package app.otp2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.loading.LoadingView
import app.otpinput.OtpInputField
import theme.AppColors
import theme.AppTheme
import auth.otp.OtpUiEvent
import auth.otp.NavigationEvent
import com.fendavel.shop.R

/**
 * isTimerVisible, isResendEnabled, resendSent and timerProgressState are passed to the timer
 * view's factory and update objects, while progressState only feeds the indicator. The resend
 * callbacks receive phoneNumber as their single argument.
 */
@Composable
@Suppress("LongParameterList")
internal fun OtpScreenContent(
    modifier: Modifier,
    isLoading: Boolean,
    timerState: OtpUiEvent,
    otpValidationState: NavigationEvent,
    otpValueState: MutableState<AnnotatedString>,
    focusRequester: FocusRequester,
    otpInputState: MutableState<String>,
    onOtpChange: (String, String) -> Unit,
    phoneNumber: String,
    isResendEnabled: MutableState<Boolean>,
    isTimerVisible: MutableState<Boolean>,
    resendSent: MutableState<Boolean>,
    timerProgressState: MutableState<Float>,
    progressState: State<Float>,
    onResendEmail: (String) -> Unit,
    onResendSms: (String) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        Text(
            text = stringResource(R.string.otp_big_title),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.heading
        )
        // The value is an AnnotatedString, so any styled spans the caller builds into the message
        // are kept when it is drawn.
        Text(
            text = otpValueState.value,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
        ) {
            // Reading the state inside this Box scope subscribes it to changes, so the input field
            // recomposes with each new character.
            val otpText = otpInputState.value
            OtpInputField(
                modifier = Modifier
                    .align(Alignment.Center)
                    .focusRequester(focusRequester),
                otpText = otpText,
                onOtpTextChange = remember(otpInputState, onOtpChange, phoneNumber) {
                    // Because the handler is keyed on the state object, the callback and the phone
                    // number, the same instance is reused across recompositions until one of them
                    // changes.
                    OtpChangeHandler(onOtpChange, phoneNumber, otpInputState)
                }
            )
        }
        // The countdown row shows only while timerState is ShowOtpType and resend is still
        // disabled. When isResendEnabled becomes true, or any other event arrives, the else branch
        // replaces it with the resend links.
        if (timerState is OtpUiEvent.ShowOtpType && !isResendEnabled.value) {
            Row(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                // The ring switches to the warning colour while isTimerVisible is true. The same
                // state is handed to ResendTimerConfig as its last10SecState.
                CircularProgressIndicator(
                    progress = progressState.value,
                    modifier = Modifier
                        .size(14.dp)
                        .align(Alignment.CenterVertically),
                    color = if (isTimerVisible.value) AppColors.timerWarning else AppColors.timerNormal,
                    strokeWidth = 2.dp
                )
                Text(
                    text = stringResource(R.string.title_bottom_resend),
                    modifier = Modifier
                        .padding(start = 8.dp, bottom = 1.dp)
                        .align(Alignment.CenterVertically),
                    color = AppColors.textPrimary,
                    style = AppTheme.typography.caption
                )
                // Countdown view that drives the resend timer states
                AndroidView(
                    factory = remember(30, isTimerVisible, isResendEnabled, resendSent, timerProgressState) {
                        // The literal 30 key never changes, so only a different state object makes
                        // remember build a new factory.
                        TimerViewFactory(isTimerVisible, isResendEnabled, resendSent, timerProgressState)
                    },
                    modifier = Modifier.align(Alignment.CenterVertically),
                    update = remember(30, isTimerVisible, isResendEnabled, resendSent, timerProgressState) {
                        // AndroidView applies this after the view is created. Each time it runs,
                        // it sets a fresh 30-second target from the current time and resets
                        // resendSent to false.
                        ResendTimerConfig(isTimerVisible, isResendEnabled, resendSent, timerProgressState)
                    }
                )
            }
        } else {
            // Shown once resend is allowed, so the user can choose between the email and the SMS
            // channel.
            Column(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                Text(
                    text = stringResource(R.string.title_bottom_resend_2),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = AppColors.textPrimary,
                    style = AppTheme.typography.caption
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 4.dp)
                ) {
                    Text(
                        text = stringResource(R.string.title_bottom_resend_3),
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .clickable(
                                onClick = remember(onResendEmail, phoneNumber, resendSent) {
                                    // A tap calls onResendEmail with phoneNumber and then sets
                                    // resendSent to true. The timer update later clears that flag
                                    // when it configures a new countdown.
                                    ResendEmailClick(resendSent, phoneNumber, onResendEmail)
                                }
                            ),
                        color = AppColors.link,
                        style = AppTheme.typography.caption.copy(fontWeight = FontWeight.Bold)
                    )
                    Text(
                        text = stringResource(R.string.or),
                        modifier = Modifier.padding(end = 4.dp),
                        color = AppColors.textPrimary,
                        style = AppTheme.typography.caption
                    )
                    Text(
                        text = stringResource(R.string.title_bottom_resend_sms),
                        modifier = Modifier.clickable(
                            onClick = remember(onResendSms, phoneNumber, resendSent) {
                                // This works like the email link: onResendSms receives
                                // phoneNumber, and then resendSent becomes true.
                                ResendSmsClick(resendSent, phoneNumber, onResendSms)
                            }
                        ),
                        color = AppColors.link,
                        style = AppTheme.typography.caption.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
        }

        // The caption depends on both the navigation event and the resend flag, so it disappears
        // as soon as resend becomes enabled.
        if (otpValidationState is NavigationEvent.GoToNextScreen && !isResendEnabled.value) {
            Text(
                text = stringResource(R.string.invalid_otp),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally),
                color = AppColors.error,
                style = AppTheme.typography.caption
            )
        }

        // As the last child of the Column, the loading view is laid out below the other content,
        // not over it.
        if (isLoading) {
            LoadingView()
        }
    }
}
