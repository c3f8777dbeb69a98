/*
 * Draws the login form as one column: a back button, the title, an optional error text from
 * uiState, the phone field, a validation message and three buttons. The typed number lives in
 * local state. Each edit goes to isInvalidNumber so the caller can update the flags, and Next
 * sends the current text.
 */
package app.fenmerix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.login.viewmodel.LoginNavEvent
import com.fendavel.shop.R

/**
 * The phone-number login form. [isLoading] marks a blank number and [showProgress] an invalid one
 * (the screen's error flags); [isButtonEnabled] marks a number found blank while typing. A
 * non-empty login text ([LoginNavEvent.ShowError]) is shown under the title.
 */
@Composable
fun LoginScreen(
    phoneNumber: String,
    isLoading: Boolean,
    uiState: LoginNavEvent,
    isButtonEnabled: Boolean,
    showProgress: Boolean,
    onBackPressed: () -> Unit,
    onNextClick: (String) -> Unit,
    onCustomerCareClick: () -> Unit,
    onLoginAsGuestClicked: () -> Unit,
    isInvalidNumber: (String) -> Unit,
) {
    // Keyed on phoneNumber, so the typed text survives recomposition, but a new phoneNumber from
    // the caller replaces whatever was typed.
    val input = remember(phoneNumber) { mutableStateOf(phoneNumber) }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        IconButton(onClick = onBackPressed) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
        Text(text = stringResource(R.string.login_title), style = MaterialTheme.typography.h6)
        if (uiState is LoginNavEvent.ShowError) {
            Text(text = uiState.message, modifier = Modifier.padding(top = 4.dp))
        }
        // Every keystroke is stored unfiltered and passed as is to isInvalidNumber. The phone
        // keyboard only changes which keys are offered, not what text is accepted.
        OutlinedTextField(
            value = input.value,
            onValueChange = {
                input.value = it
                isInvalidNumber(it)
            },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("phoneNumber"),
            placeholder = { Text(stringResource(R.string.login_phone_hint)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            isError = isLoading || showProgress,
        )
        // The invalid message takes precedence over the required one. With showProgress and
        // isLoading both true, only login_phone_invalid is shown. isButtonEnabled adds the
        // required message but does not mark the field as an error.
        val error = when {
            showProgress -> stringResource(R.string.login_phone_invalid)
            isLoading || isButtonEnabled -> stringResource(R.string.login_phone_required)
            else -> null
        }
        if (error != null) {
            Text(text = error, color = MaterialTheme.colors.error, modifier = Modifier.padding(top = 4.dp))
        }
        // Sends the field's current local text, not the phoneNumber parameter.
        Button(
            onClick = { onNextClick(input.value) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("btnNext"),
        ) {
            Text(stringResource(R.string.login_next))
        }
        TextButton(onClick = onLoginAsGuestClicked, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.login_as_guest))
        }
        TextButton(onClick = onCustomerCareClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.login_help))
        }
    }
}
