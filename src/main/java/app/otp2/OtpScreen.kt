/*
 * Renders the OTP entry screen: a title, a subtitle naming the delivery channel and phone number,
 * a five-field code input, a 30-second countdown view with a matching progress bar, and resend
 * buttons once the countdown ends. The countdown view reports through shared MutableState values
 * (last10Sec, finished, timerExpired and secondsLeft). These values drive what the input shows,
 * how full the bar is, and whether hint text or resend buttons appear. A completed code goes to
 * onPinTextChange together with the phone number, and the top bar's back action calls onBackPress.
 */
package app.otp2

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.textfield.OtpTextField
import app.util.ResultUtils.formatPhoneNumber
import auth.otp.NavigationEvent
import auth.otp.OtpType
import auth.otp.OtpUiEvent
import com.fendavel.shop.R
import theme.AppTheme

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun OtpScreen(
    modifier: Modifier = Modifier,
    phoneNumber: String = "",
    error: String = "",
    navigationEvent: NavigationEvent = NavigationEvent.GoBack,
    otpChannelType: OtpUiEvent = OtpUiEvent.ShowOtpType(OtpType.Sms),
    isLoading: Boolean = false,
    onPinTextChange: (String, String) -> Unit = NoOpPairListener,
    onBackPress: () -> Unit = NoOpAction,
    requestOtpWa: (String) -> Unit = NoOpStringListener,
    requestOtpSms: (String) -> Unit = NoOpTextListener
) {
    val subtitle = remember { mutableStateOf(AnnotatedString("")) }
    val finished = remember { mutableStateOf(false) }
    val last10Sec = remember { mutableStateOf(false) }
    // Set by the input's resetOtp callback and cleared when the timer view is created; while it is
    // true, each composition forces the finished and last-ten-seconds flags to false.
    val timerExpired = remember { mutableStateOf(false) }
    // Keyed on error: a new error message from the caller replaces the OTP state held here.
    val otpState = remember(error) { mutableStateOf(error) }
    val windowInfo = LocalWindowInfo.current
    val focusRequester = remember { FocusRequester() }

    // Request focus for the OTP input whenever the window gains focus
    LaunchedEffect(windowInfo) {
        // snapshotFlow emits the current focus value and then each distinct change, so the
        // collector requests focus at start if the window is already focused.
        snapshotFlow(SmsStateGetter(windowInfo)).collect(OnSmsReceivedCollector(focusRequester))
    }

    // Whole seconds remaining, written by the timer view's tick; it starts at 30 so the bar is
    // full before the first tick.
    val secondsLeft = remember { mutableStateOf(30f) }
    // Fraction of the 30-second window left, e.g. 15 seconds gives 0.5 and 0 gives an empty bar.
    val progress = remember { derivedStateOf { secondsLeft.value / 30 } }
    // Animates the bar between tick values instead of letting it jump once per second.
    val animatedProgress = animateFloatAsState(
        targetValue = progress.value,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )

    // Runs on every composition: while timerExpired stays true, the hint text shows instead of the
    // resend buttons and the input loses its last-ten-seconds state.
    if (timerExpired.value) {
        last10Sec.value = false
        finished.value = false
    }

    // Rebuilt on each composition for ShowOtpType, choosing the Sms or Whatsapp string; any other
    // event keeps the previous subtitle.
    subtitle.value = if (otpChannelType is OtpUiEvent.ShowOtpType) {
        val subTitleLabel = when (otpChannelType.otpType) {
            is OtpType.Sms -> R.string.otp_subtitle_random
            is OtpType.Whatsapp -> R.string.otp_subtitle_whatsapp
        }

        buildAnnotatedString {
            append(stringResource(id = subTitleLabel))
            withStyle(AppTheme.typography.h9.copy(color = AppTheme.colors.black).toSpanStyle()) {
                // A blank number adds nothing; otherwise the formatted number follows a space and
                // takes the theme's h9 style in black.
                if (phoneNumber.isNotBlank()) {
                    append(" " + formatPhoneNumber(phoneNumber))
                }
            }
        }
    } else {
        subtitle.value
    }

    AppTheme {

        Scaffold(
            topBar = { ResendButtonContent(onResend = onBackPress) }
        ) {
            Column(modifier = modifier) {
                Text(text = "Enter your OTP")
                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = subtitle.value,
                    modifier = Modifier.wrapContentSize()
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Each edit is stored in otpState; on completion onPinTextChange receives the
                // phone number first and the code second.
                OtpTextField(
                    modifier = Modifier.focusRequester(focusRequester),
                    onValueChange = OtpChangeHandler(
                        onComplete = onPinTextChange,
                        sessionKey = phoneNumber,
                        otpState = otpState
                    ),
                    onlyDigits = true,
                    numberOfOtpFields = 5,
                    resetOtp = { completed ->
                        timerExpired.value = completed
                    },
                    finished = isChecked(finished),
                    lastTenSeconds = isChecked(last10Sec)
                )

                Spacer(modifier = Modifier.height(24.dp))

                // AndroidView runs the factory when it first creates the view, which starts the
                // 30-second countdown and wires its callbacks to the state above.
                AndroidView(
                    factory = TimerViewFactory(last10Sec, finished, timerExpired, secondsLeft)
                )

                LinearProgressIndicator(progress = animatedProgress.value)

                // Reading finished here recomposes when the timer ends, swapping the text for the
                // resend button.
                // A new code goes by the channel picked; like ShowTimerAction, the tap restarts the timer.
                if (isChecked(finished)) {
                    TextButton(onClick = ResendEmailClick(timerExpired, phoneNumber, requestOtpWa)) {
                        Text(text = stringResource(R.string.title_bottom_resend_3))
                    }
                    TextButton(onClick = ResendSmsClick(timerExpired, phoneNumber, requestOtpSms)) {
                        Text(text = stringResource(R.string.title_bottom_resend_sms))
                    }
                } else {
                    Text(
                        text = stringResource(R.string.otp_screen_resend_otp),
                        modifier = Modifier.wrapContentSize()
                    )
                }
            }
        }
    }
}

/**
 * Returns the state's value; when called inside a composable, the read subscribes that composition
 * to later changes.
 */
fun isChecked(state: MutableState<Boolean>): Boolean = state.value
