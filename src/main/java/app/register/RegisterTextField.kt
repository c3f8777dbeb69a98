/*
 * Renders a registration form with a name field, a referral code field and a save button. Each
 * edit is reported through the callbacks, while the field values are kept in remembered state. On
 * every recomposition the when block rewrites the referral field's error text, validity flag and
 * check icon from the current effect, so what that field shows follows whatever effect the caller
 * passes in. Saving hands over the current title and is enabled only when the title is not blank.
 */
package app.register

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonType
import com.fendavel.shop.R
import com.fendavel.shop.core.network.model.PromoCodeDataModel
import kotlinx.collections.immutable.toImmutableList
import notice.NoticeIcon
import notice.NoticeItem
import notice.NoticeList
import palette.Palette
import referral.model.ReferralEffect
import referral.model.ReferralInputResult
import referral.model.ReferralValidation
import textfield.FormTextField
import theme.AppTheme

/**
 * The model is read only to seed the referral field's starting value. Because that remember has no
 * key, a different model passed later does not replace the text.
 */
@Composable
fun RegisterTextField(
    model: PromoCodeDataModel?,
    modifier: Modifier = Modifier,
    effect: ReferralEffect = ReferralEffect.Idle,
    onSaveClick: (String) -> Unit = {},
    onReferralCodeChange: (String) -> Unit = {},
    onTitleChange: (String) -> Unit = {}
) {
    val windowInfo = LocalWindowInfo.current
    val focusRequester = remember { FocusRequester() }

    // Focus the name field as soon as the window gains focus
    LaunchedEffect(windowInfo) {
        // snapshotFlow emits the current focus value and then each change to it. Focus therefore
        // returns to the name field every time the window becomes focused again, not only the
        // first time.
        snapshotFlow { windowInfo.isWindowFocused }.collect { isWindowFocused ->
            if (isWindowFocused) {
                focusRequester.requestFocus()
            }
        }
    }

    Column(
        modifier = modifier
    ) {
        val title = remember { mutableStateOf("") }
        // This is null when the model is null or has no code. The field's value lambda turns null
        // into an empty string.
        val referralCode = remember { mutableStateOf(model?.getPromoCode()) }
        val referralError = remember { mutableStateOf("") }
        val isReferralValid = remember { mutableStateOf(false) }

        FormTextField(
            label = stringResource(R.string.text_title_name),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .padding(start = 16.dp, top = 32.dp, end = 16.dp),
            value = { title.value },
            singleLine = true,
            onValueChange = {
                title.value = it
                onTitleChange(it)
            }
        )

        FormTextField(
            label = stringResource(R.string.text_referral_code),
            errorMessage = referralError.value,
            isValid = isReferralValid.value,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            trailingIcon = if (isReferralValid.value) R.drawable.ic_correct else 0,
            trailingIconTint = if (isReferralValid.value) {
                AppTheme.colors.success
            } else {
                Palette.Default
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            value = { referralCode.value ?: "" },
            onValueChange = {
                referralCode.value = it
                onReferralCodeChange(it)
            }
        )

        // Reflect the referral check result in the field state
        when (effect) {
            is ReferralEffect.InputReferralErrorEffect -> {
                // Only a ReferralInvalidInput result changes state here. Any other input result in
                // an error effect leaves the previous error text and validity as they were.
                val error = effect.input
                if (error is ReferralInputResult.ReferralInvalidInput) {
                    referralError.value = error.message
                    isReferralValid.value = false
                }
            }
            is ReferralEffect.InputReferralSuccessEffect -> {
                val result = effect.input
                // Only a ReferralValidInput sets the valid flag, which shows the ic_correct icon
                // tinted with the success colour. Any other result in a success effect leaves the
                // earlier state unchanged.
                if (result is ReferralValidation.ReferralValidInput) {
                    referralError.value = ""
                    isReferralValid.value = true
                    // The notice is emitted only inside this branch. It therefore appears only
                    // while the current effect is a valid success, and it disappears as soon as
                    // the caller passes a different effect.
                    NoticeList(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        items = arrayListOf(
                            NoticeItem(
                                message = result.message,
                                icon = NoticeIcon.Drawable(painterResource(R.drawable.ic_information))
                            )
                        ).toImmutableList()
                    )
                }
            }
            else -> {
                // Any other effect, including the default Idle, clears the error and marks the
                // code invalid. This drops the trailing icon value to 0 and sets the tint back to
                // Palette.Default.
                referralError.value = ""
                isReferralValid.value = false
            }
        }

        Box(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
        ) {
            // Only blank titles disable saving, so a title of all spaces keeps the button off. The
            // title is passed untrimmed, so " Ann " reaches onSaveClick with its spaces.
            AppButton(
                enabled = title.value.isNotBlank(),
                type = ButtonType.Primary.Large,
                text = stringResource(R.string.text_save),
                onClick = { onSaveClick(title.value) }
            )
        }
    }
}
