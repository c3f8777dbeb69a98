/*
 * Shows an editable form for name, email and phone, plus a close-account button with its
 * confirmation dialog. The field texts live in local state seeded from the parameters, and only
 * the save button passes them out. Close-account texts come from deactivateAccountState when it is
 * Success, and each one falls back to a string resource when it is missing or blank. The dialog
 * appears only after the close button sets askClose, and only its confirm button calls
 * onCloseAccountClicked.
 */
package app.textfield3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.state3.ProductDataResult
import button.AppButton
import button.ButtonStyle
import com.fendavel.shop.R
import theme.AppColors

/**
 * The edit-account form. Name, email and phone start from the loaded account and are saved
 * together; closing the account asks first, with the texts of the loaded close-account content.
 */
@Composable
fun EditAccountScreen(
    name: String,
    email: String,
    phoneNumber: String,
    onBackClicked: () -> Unit,
    onCloseAccountClicked: () -> Unit,
    onSaveAccountClicked: (String, String, String) -> Unit,
    deactivateAccountState: ProductDataResult,
) {
    // Keyed on name: a new value from the caller replaces the text and drops what the user typed.
    // While name stays the same, edits persist across recompositions.
    var nameText by remember(name) { mutableStateOf(name) }
    var emailText by remember(email) { mutableStateOf(email) }
    var phoneText by remember(phoneNumber) { mutableStateOf(phoneNumber) }
    // Not keyed, so an open dialog stays open when the account parameters change.
    var askClose by remember { mutableStateOf(false) }
    // Null while the state is not Success, so every close-account text below uses its fallback.
    val content = (deactivateAccountState as? ProductDataResult.Success)?.data
    // A blank or missing button text falls back to the resource, so btnCloseAccount " " gives
    // account_edit_close. The same label also backs the dialog title and the confirm button.
    val closeLabel = content?.btnCloseAccount?.takeIf { it.isNotBlank() } ?: stringResource(R.string.account_edit_close)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.account_edit_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
                    }
                },
                backgroundColor = AppColors.white,
                elevation = 0.dp
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                value = nameText,
                onValueChange = { nameText = it },
                label = { Text(stringResource(R.string.account_edit_name)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = emailText,
                onValueChange = { emailText = it },
                label = { Text(stringResource(R.string.account_edit_email)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = phoneText,
                onValueChange = { phoneText = it },
                label = { Text(stringResource(R.string.account_edit_phone)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth()
            )
            // Sends the current three texts, edited or not; nothing here checks their format or
            // emptiness.
            AppButton(
                onClick = { onSaveAccountClicked(nameText, emailText, phoneText) },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.account_edit_save)
            )
            // Only opens the dialog; the account is closed through the dialog's confirm button.
            AppButton(
                onClick = { askClose = true },
                style = ButtonStyle.Logout,
                modifier = Modifier.fillMaxWidth(),
                text = closeLabel
            )
        }
    }

    // Back presses and outside taps go to onDismissRequest, which clears askClose without closing
    // the account.
    if (askClose) {
        // The text slot is null when body is missing or blank, so the dialog then shows only the
        // title and buttons.
        AlertDialog(
            onDismissRequest = { askClose = false },
            title = { Text(content?.title?.takeIf { it.isNotBlank() } ?: closeLabel) },
            text = content?.body?.takeIf { it.isNotBlank() }?.let { body -> { Text(body) } },
            confirmButton = {
                TextButton(onClick = {
                    askClose = false
                    onCloseAccountClicked()
                }) { Text(content?.btnNext?.takeIf { it.isNotBlank() } ?: closeLabel) }
            },
            dismissButton = {
                TextButton(onClick = { askClose = false }) {
                    // Cancel falls back to its own resource, not to closeLabel.
                    Text(content?.btnCancel?.takeIf { it.isNotBlank() } ?: stringResource(R.string.account_edit_close_cancel))
                }
            }
        )
    }
}
