/*
 * Renders a masked PIN entry screen inside the app theme and a scaffold, with an optional title,
 * subtitle, error text and forgot-PIN button, all driven by parameters. The screen keeps no PIN
 * state of its own: typed digits and the completion flag go out through onPinValueChange, and the
 * caller passes the new value back in as pinValue. On first composition the PIN field takes focus,
 * and each focus change asks the software keyboard to show. A non-empty errorMessage marks the
 * field as in error and lets a backspace release reset the PIN to empty.
 */
package app.onboarding.setuppin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonSize
import button.ButtonType
import app.indicator.PinEntry
import app.activitysheet.SearchBar
import theme.AppTheme

/**
 * Main composable for the setup PIN screen.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SetupPinScreen(
    modifier: Modifier = Modifier,
    pinValue: String = "",
    errorMessage: String = "",
    title: String = "",
    subtitle: String = "",
    isForgotPinVisible: Boolean = false,
    onPinValueChange: (String, Boolean) -> Unit = { _, _ -> },
    onForgotPinClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
) {
    // remember keeps one FocusRequester across recompositions, so the requester attached to
    // PinEntry is the same one the effect below asks for focus.
    val focusRequester = remember { FocusRequester() }
    // This can be null when no software keyboard controller is available, which is why the focus
    // handler uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so focus is requested once when the screen enters composition, not again on
    // later recompositions.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    AppTheme {
        // The top bar's search bar gets empty text and forwards its click to onNextClick, which
        // nothing else here calls.
        Scaffold(
            topBar = {
                SearchBar(
                    text = "",
                    onClick = { onNextClick() },
                )
            },
        ) { padding ->
            Column(
                modifier = modifier
                    .padding(start = 16.dp, top = 24.dp - padding.calculateTopPadding(), end = 16.dp)
                    .fillMaxSize(),
            ) {
                // An empty string counts as absent, so the title, subtitle and error Text are
                // composed only when their strings are non-empty.
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.heading,
                    )
                }
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body,
                    )
                }

                // PinEntry is controlled by the caller: it shows pinValue masked, and every edit
                // is passed on unchanged as the pin and its isComplete flag.
                PinEntry(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally)
                        .focusRequester(focusRequester)
                        .onFocusChanged { keyboardController?.show() }
                        .onKeyEvent { event ->
                            // Releasing backspace while an error is shown clears the PIN.
                            if (event.type == KeyEventType.KeyUp &&
                                event.key == Key.Backspace &&
                                errorMessage.isNotEmpty()
                            ) {
                                // The reset is reported as an empty PIN with isComplete false, the
                                // same way as any other edit.
                                onPinValueChange("", false)
                                // Returning true consumes this backspace so it is not handled
                                // again. Returning false lets other keys, and backspace when no
                                // error is shown, continue to the field.
                                true
                            } else {
                                false
                            }
                        },
                    isError = errorMessage.isNotEmpty(),
                    value = pinValue,
                    masked = true,
                    onValueChange = { pin, isComplete ->
                        onPinValueChange(pin, isComplete)
                    },
                )

                // The error line sits 12dp under the field in the theme's error color.
                if (errorMessage.isNotEmpty()) {
                    Text(
                        text = errorMessage,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 12.dp),
                        color = AppTheme.colors.textError,
                        style = AppTheme.typography.caption,
                    )
                }

                // When the flag is set, the button's label comes from a string resource, and its
                // click goes straight to onForgotPinClick.
                if (isForgotPinVisible) {
                    AppButton(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .align(Alignment.CenterHorizontally),
                        text = stringResource(com.fendavel.shop.R.string.forgot_pin),
                        size = ButtonSize.MEDIUM,
                        type = ButtonType.Text,
                        onClick = onForgotPinClick,
                    )
                }
            }
        }
    }
}
