/*
 * Builds a Compose payment screen where the user confirms a card, which may be a saved one, and
 * enters its CVV before paying. CardReInputLayout holds the card number, expiry, CVV and per-field
 * error state. It prefills number and expiry from state.detailCard when the gateway tokens mark
 * the card as saved, and hands them to CardFieldsLayout. CardFieldsLayout keeps its own
 * digit-filtered copies and reports each edit back, and the parent then revalidates with
 * CardValidator and updates CardFieldError. getExpiryMonth and getExpiryYear split a four-digit
 * MMYY string for that validator.
 */
package app.payment.ui2

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.refund.InfoBanner
import alerts.CardFieldError
import alerts.PaymentNote
import cardinput.CardNumberVisualTransformation
import com.fendavel.shop.R
import com.fendavel.shop.data.payment.model.DetailCardDataModel
import com.xendit.Models.XenditError
import com.xendit.utils.CardValidator
import app.activitysheet.ClearAction
import app.activitysheet.SearchBar
import dateinput.ExpiryDateVisualTransformation
import effect.OnLifecycleEvent
import app.payment.model.AddCardRequest
import theme.AppColors
import theme.AppTheme
import app.payment.presentation.CardConfirmationState

/**
 * Shows snackbars for state.error and xenditError, the refill banner for unsaved cards, the card
 * fields, and a ClearAction overlay. Of the entered values, only the CVV leaves this composable,
 * together with state.isThreeDs through onCvnChanged when pay is tapped.
 */
@Composable
fun CardReInputLayout(
    state: CardConfirmationState,
    modifier: Modifier = Modifier,
    xenditError: XenditError? = null,
    showError: Boolean = false,
    onBack: () -> Unit = {},
    onNumberChanged: (String, AddCardRequest) -> Unit = { _, _ -> },
    onCvnChanged: (String, Boolean) -> Unit = { _, _ -> }
) {
    val scaffoldState = rememberScaffoldState()
    // Messages go through this separate host, which sits in the bottom bar, rather than through
    // the host inside scaffoldState.
    val snackbarHostState = remember { SnackbarHostState() }

    // Error texts per field, where blank means valid. They are held with plain remember, so after
    // a configuration change they start empty again, while the values below, held with
    // rememberSaveable, are restored.
    var cardFieldError by remember { mutableStateOf(CardFieldError()) }
    // Parent copies of the inputs, used to enable pay and to send the CVV. They start empty and
    // are filled by the prefill below or by the child callbacks.
    var cardNumber by rememberSaveable { mutableStateOf("") }
    var cardValidityPeriod by rememberSaveable { mutableStateOf("") }
    var cardCvv by rememberSaveable { mutableStateOf("") }

    // Keyed on the error object, so each new error shows once and recomposing with the same error
    // does not show it again. The effect is only in composition while the error has a message.
    state.error?.message?.let { message ->
        LaunchedEffect(state.error) {
            snackbarHostState.showSnackbar(message)
        }
    }

    // Same pattern for gateway errors, keyed on the XenditError instance.
    xenditError?.let {
        LaunchedEffect(it) {
            snackbarHostState.showSnackbar(it.errorMessage)
        }
    }

    // A saved card is prefilled with its stored number and validity
    val detailCard = state.detailCard
    // Runs during composition, not inside an effect, so on every recomposition a saved card's
    // stored number and validity are written back into state. XENDIT counts as saved when
    // xenditToken is non-blank, and MIDTRANS when both its tokens are non-blank. Any other gateway
    // string leaves the fields as they are.
    if (detailCard != null) {
        when (detailCard.paymentGateway) {
            "XENDIT" -> {
                if (detailCard.xenditToken.isNotBlank()) {
                    cardNumber = detailCard.cardNumber
                    cardValidityPeriod = detailCard.validityPeriod
                }
            }
            "MIDTRANS" -> {
                if (detailCard.midtransToken.isNotBlank() &&
                    detailCard.midtransSkipThreeDsToken.isNotBlank()) {
                    cardNumber = detailCard.cardNumber
                    cardValidityPeriod = detailCard.validityPeriod
                }
            }
        }
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .imePadding(),
        scaffoldState = scaffoldState,
        topBar = {
            SearchBar(
                text = stringResource(R.string.title_payment),
                onClick = { onBack() }
            )
        },
        bottomBar = {
            // Paying needs all fields filled and no field error
            val isCardFilled = cardNumber.isNotBlank() &&
                cardValidityPeriod.isNotBlank() &&
                cardCvv.isNotBlank()
            val hasNoFieldError = cardFieldError.cardNumberError.isBlank() &&
                cardFieldError.expiryError.isBlank() &&
                cardFieldError.cvvError.isBlank()
            showLabeledButton(
                label = stringResource(R.string.action_pay),
                enabled = isCardFilled && hasNoFieldError,
                onClick = { onCvnChanged(cardCvv, state.isThreeDs) }
            )
            SnackbarHost(hostState = snackbarHostState) {
                Snackbar(snackbarData = it)
            }
        },
    ) { padding ->
        val card = state.detailCard
        // Without detailCard the body shows no form, only the overlay when it applies.
        if (card != null) {
            Column(modifier = Modifier.padding(16.dp)) {
                // Same saved-card rule as the prefill. A gateway other than XENDIT or MIDTRANS
                // counts as not saved, so the refill banner is shown for it.
                val isCardSaved = if (card.paymentGateway == "XENDIT") {
                    card.xenditToken.isNotBlank()
                } else {
                    card.paymentGateway == "MIDTRANS" &&
                        card.midtransToken.isNotBlank() &&
                        card.midtransSkipThreeDsToken.isNotBlank()
                }
                if (!isCardSaved) {
                    InfoBanner(
                        stringResource(R.string.text_message_card_refill),
                        Modifier.padding(bottom = 16.dp)
                    )
                }
                // Resolved here because stringResource may only be called during composition, not
                // inside the change callbacks passed below.
                val invalid = stringResource(R.string.err_field_invalid)
                val numberLabel = stringResource(R.string.payment_cc_number)
                val expiryLabel = stringResource(R.string.payment_cc_expiry)
                val cvvLabel = stringResource(R.string.payment_cc_cvv)
                // Each callback gets the child's kept value, which is the previous value when an
                // entry was rejected, so the error is recomputed on every keystroke. The expiry
                // arrives as digits only: "0831" is checked as month "08" and year "2031", and
                // with any length other than four both parts are empty strings.
                CardFieldsLayout(
                    cardFieldError = cardFieldError,
                    cardNumber = cardNumber,
                    validityPeriod = cardValidityPeriod,
                    detailCard = card,
                    // Each entry sets or clears its field's error, which keeps pay off while any is set
                    onNumberChanged = {
                        cardNumber = it
                        cardFieldError = cardFieldError.copy(cardNumberError = if (CardValidator.isCardNumberValid(it)) "" else "$numberLabel $invalid")
                    },
                    onExpiryChanged = {
                        cardValidityPeriod = it
                        cardFieldError = cardFieldError.copy(expiryError = if (CardValidator.isExpiryValid(getExpiryMonth(it), getExpiryYear(it))) "" else "$expiryLabel $invalid")
                    },
                    onCvvChanged = {
                        cardCvv = it
                        cardFieldError = cardFieldError.copy(cvvError = if (CardValidator.isCvnValid(it)) "" else "$cvvLabel $invalid")
                    }
                )
                PaymentNote(
                    Modifier.padding(top = 16.dp),
                    stringResource(R.string.payment_cc_cvv_disclaimer)
                )
            }
        }

        // The overlay covers the form while the payment runs or showError is set.
        if (state.isLoading || showError) {
            ClearAction()
        }
    }
}

/**
 * Renders the number, expiry and CVV fields with their error captions. Each field filters its own
 * input and then reports its current value upward, while the errors shown come only from
 * cardFieldError, which the caller computes.
 */
@Composable
fun CardFieldsLayout(
    cardFieldError: CardFieldError,
    cardNumber: String,
    validityPeriod: String,
    modifier: Modifier = Modifier,
    detailCard: DetailCardDataModel = DetailCardDataModel(),
    onNumberChanged: (String) -> Unit = {},
    onExpiryChanged: (String) -> Unit = {},
    onCvvChanged: (String) -> Unit = {}
) {
    // Seeded from the parameters on first composition only. Later changes to cardNumber or
    // validityPeriod do not reset these values.
    var ccNumberValue by rememberSaveable { mutableStateOf(cardNumber) }
    var ccValidityValue by rememberSaveable { mutableStateOf(validityPeriod) }
    // The CVV is never prefilled, so it must be typed for every payment.
    var ccCvvValue by rememberSaveable { mutableStateOf("") }
    // Lock flag for saved cards, set only by the ON_CREATE handler below and held with plain
    // remember rather than rememberSaveable.
    var isCardSaved by remember { mutableStateOf(false) }
    var isCvvShow by rememberSaveable { mutableStateOf(false) }
    // Whether the current expiry passes CardValidator. Together with isCardSaved it decides
    // whether the expiry field is locked.
    var isValidityValid by rememberSaveable { mutableStateOf(false) }

    OnLifecycleEvent { owner, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Separators are stripped first, so a stored "08/31" becomes "0831" and can be
                // split into month "08" and year "2031".
                val expiry = validityPeriod.filter { it.isDigit() }
                isValidityValid = CardValidator.isExpiryValid(getExpiryMonth(expiry), getExpiryYear(expiry))

                // Same saved rule as the parent. For any other gateway isCardSaved stays false and
                // every field remains editable.
                when (detailCard.paymentGateway) {
                    "XENDIT" -> isCardSaved = detailCard.xenditToken.isNotBlank()
                    "MIDTRANS" -> isCardSaved = detailCard.midtransToken.isNotBlank() &&
                        detailCard.midtransSkipThreeDsToken.isNotBlank()
                }
            }
            else -> {}
        }
    }

    Column(modifier = modifier) {
        // Limits the raw digits. Grouping comes only from CardNumberVisualTransformation, so
        // spaces shown on screen are not part of the value.
        val maxCardNumberLength = 16
        // An entry that is too long or holds a non-digit leaves the value unchanged, but
        // onNumberChanged still fires with the previous value. A saved card's number is shown
        // disabled and read-only.
        OutlinedTextField(
            value = ccNumberValue,
            onValueChange = {
                if (it.length <= maxCardNumberLength && TextUtils.isDigitsOnly(it)) {
                    ccNumberValue = it
                }
                onNumberChanged(ccNumberValue)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isCardSaved,
            readOnly = isCardSaved,
            label = { Text(text = "Card Number") },
            isError = cardFieldError.cardNumberError.isNotBlank(),
            visualTransformation = CardNumberVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = AppColors.primary,
                unfocusedBorderColor = colorResource(id = R.color.color_mercury_grey),
                focusedLabelColor = AppColors.primary
            )
        )

        // The caption appears only while the parent has set a number error.
        if (cardFieldError.cardNumberError.isNotBlank()) {
            Text(
                text = cardFieldError.cardNumberError,
                modifier = Modifier.padding(bottom = 8.dp),
                color = Color.Red,
                style = AppTheme.typography.caption
            )
        }

        Row(modifier = Modifier.padding(top = 16.dp)) {
            Column(modifier = Modifier.weight(1f)) {
                val maxExpiryLength = 5
                // The value is kept as digits, and ExpiryDateVisualTransformation supplies the
                // MM/YY look.
                OutlinedTextField(
                    value = ccValidityValue.filter { it.isDigit() },
                    onValueChange = {
                        if (it.length <= maxExpiryLength && TextUtils.isDigitsOnly(it)) {
                            // isValidityValid is recomputed from the kept value on every edit. A
                            // saved card whose stored date the validator rejects keeps this field
                            // editable, and it locks as soon as a date the validator accepts is
                            // entered.
                            ccValidityValue = it
                        }
                        isValidityValid = CardValidator.isExpiryValid(
                            getExpiryMonth(ccValidityValue),
                            getExpiryYear(ccValidityValue)
                        )
                        onExpiryChanged(ccValidityValue)
                    },
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .background(Color.White, CircleShape),
                    enabled = !isCardSaved || !isValidityValid,
                    readOnly = isCardSaved && isValidityValid,
                    label = { Text(text = "Expiry Date") },
                    placeholder = { Text(text = "MM/YY") },
                    isError = cardFieldError.expiryError.isNotBlank(),
                    visualTransformation = ExpiryDateVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                    shape = RoundedCornerShape(8.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = AppColors.primary,
                        unfocusedBorderColor = colorResource(id = R.color.color_mercury_grey),
                        focusedLabelColor = AppColors.primary
                    )
                )

                if (cardFieldError.expiryError.isNotBlank()) {
                    Text(
                        text = cardFieldError.expiryError,
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = Color.Red,
                        style = AppTheme.typography.caption
                    )
                }
            }

            Column(modifier = Modifier.weight(1f)) {
                // Up to three digits, masked with PasswordVisualTransformation unless the eye
                // toggle is on.
                val maxCvvLength = 3
                OutlinedTextField(
                    value = ccCvvValue.filter { it.isDigit() },
                    onValueChange = {
                        if (it.length <= maxCvvLength && TextUtils.isDigitsOnly(it)) {
                            // A rejected entry still reports the previous CVV upward, so the
                            // parent's error is recomputed for it.
                            ccCvvValue = it
                        }
                        onCvvChanged(ccCvvValue)
                    },
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .background(Color.White, CircleShape),
                    label = { Text(text = "CVV") },
                    trailingIcon = {
                        val iconRes = if (isCvvShow) R.drawable.ic_visibility_on else R.drawable.ic_visibility_off
                        val description = if (isCvvShow) "Hide CVV" else "Show CVV"
                        IconButton(onClick = { isCvvShow = !isCvvShow }) {
                            // The description names the action the button will perform, and it
                            // flips with isCvvShow.
                            Icon(painter = painterResource(id = iconRes), contentDescription = description)
                        }
                    },
                    isError = cardFieldError.cvvError.isNotBlank(),
                    visualTransformation = if (isCvvShow) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                    shape = RoundedCornerShape(8.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = AppColors.primary,
                        unfocusedBorderColor = colorResource(id = R.color.color_mercury_grey),
                        focusedLabelColor = AppColors.primary
                    )
                )

                if (cardFieldError.cvvError.isNotBlank()) {
                    Text(
                        text = cardFieldError.cvvError,
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = Color.Red,
                        style = AppTheme.typography.caption
                    )
                }
            }
        }
    }
}

// Month part of a four-digit MMYY expiry, empty otherwise
fun getExpiryMonth(expiry: String): String {
    // For example, "0831" gives "08" and "1231" gives "12". A string of any other length gives an
    // empty month.
    var month = ""
    if (expiry.length == 4) {
        val digits = expiry.substring(0..1)
        month = if (digits.startsWith("0")) digits.removePrefix("") else digits
    }
    return month
}

// Four-digit year of a four-digit MMYY expiry, empty otherwise
fun getExpiryYear(expiry: String): String {
    // Prefixes the century, so "0831" gives "2031" and "1299" gives "2099".
    return if (expiry.length == 4) "20" + expiry.substring(2..3) else ""
}
