/*
 * Builds an input form from a SheetContent, validates each field on every recomposition, and calls
 * onValuesChanged with the entered values when the add-to-cart button is pressed. For each field,
 * the loop reads the current text from textFields, falling back to initialValue. It copies that
 * text into formResult, stores a pass or fail result in invalidFields, and draws a multiline or
 * singleline input. Multiline fields can also show suggestion chips that append text. The button
 * reads invalidFields and hands over a copy of formResult.
 */
package app.cart.atcsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.cart.util.isOptionSelected
import button.ButtonType
import app.session.IconButton
import app.ui.chip.Chip
import app.ui.chip.ChipStyle
import app.ui.flowlayout.FlowRow
import app.ui.model.SheetContent
import app.ui.resources.stringResource
import app.ui.textfield.TextFieldSupport
import app.ui.textfield.TextFieldWithSupport
import com.fendavel.shop.R
import java.util.regex.Pattern
import theme.ThemeAccess
import theme.Typography2

/**
 * The opt-in covers LocalSoftwareKeyboardController, which Compose UI marks as experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Form(
    modifier: Modifier = Modifier,
    sheet: SheetContent = SheetContent(),
    onValuesChanged: (Map<String, String>) -> Unit = {},
) {
    // Suggestion chips are shown until the user types into a multiline field
    var isValid by remember { mutableStateOf(true) }
    // Plain map, not Compose state, so writing it never triggers recomposition. It is the map
    // handed to onValuesChanged. Multiline edits reach it through their onValueChange and through
    // the copy at the top of the field loop.
    val formResult = remember { mutableMapOf<String, String>() }
    // Holds the validation result per field key (true = valid)
    val invalidFields = remember { mutableStateMapOf<String, Boolean>() }
    // Compose state map holding the live text per field key; each write triggers recomposition,
    // which reruns the validation pass in the loop below.
    val textFields = remember { mutableStateMapOf<String, String>() }
    // Shared between the LaunchedEffect and the first field's modifier; it only works once that
    // modifier has attached it to a composed field.
    val goToKeyboard = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so it runs once when Form enters composition, after the first frame has
    // attached goToKeyboard; a later change of sheet does not refocus.
    LaunchedEffect(Unit) {
        // The type check matters because only multiline and singleline branches attach the
        // requester, and requestFocus on an unattached FocusRequester throws; with no fields, type
        // is null and nothing is requested.
        if (sheet.fields.firstOrNull()?.type.let { it == "multiline" || it == "singleline" }) {
            goToKeyboard.requestFocus()
        }
    }

    Column(modifier = modifier) {
        Text(
            text = sheet.title,
            color = ThemeAccess.colors.textPrimary,
            style = Typography2.body3.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(modifier = Modifier.height(12.dp))

        sheet.fields.forEachIndexed { index, field ->
            val text = textFields[field.key] ?: field.initialValue
            // Runs on every recomposition. It seeds initialValue into both maps, so prefilled
            // fields count without being edited, and it copies multiline text set by a suggestion
            // chip, whose onClick writes only textFields.
            if (text.isNotEmpty()) {
                textFields[field.key] = text
                formResult[field.key] = text
            }

            val minLength = field.validationMinInput
            val maxLength = field.validationMaxInput
            // matches() tests the whole text, so with regex "\\d+" the text "12a" fails; if the
            // key has no entry in textFields the result is false.
            val regexValidation = if (field.validationRegex.isNotEmpty()) {
                val pattern = Pattern.compile(field.validationRegex)
                textFields[field.key]?.let { pattern.matcher(it).matches() } ?: false
            } else {
                true
            }

            // Checks run in order: required-but-empty, then min, then max, then the regex. With
            // min 3 and max 10, "ab" fails at min and "abcd" takes the regex result; a null bound
            // skips its check.
            invalidFields[field.key] = if (field.isRequired && text.isEmpty()) {
                false
            } else if (minLength != null && text.length < minLength) {
                false
            } else if (maxLength != null && text.length > maxLength) {
                false
            } else {
                regexValidation
            }

            // Only the first field requests focus and opens the keyboard
            val fieldModifier = if (index == 0) {
                Modifier
                    .focusRequester(goToKeyboard)
                    .onFocusChanged {
                        if (it.isFocused) {
                            // keyboardController is nullable, so on hosts without a software
                            // keyboard controller nothing happens.
                            keyboardController?.show()
                        }
                    }
            } else {
                Modifier
            }

            when {
                field.type == "multiline" -> {
                    // value returns the text captured in this composition, so it reflects a chip
                    // click only after the recomposition that the textFields write triggers.
                    TextFieldWithSupport(
                        modifier = fieldModifier,
                        type = TextFieldSupport.Counter(field.textArea.maxLength),
                        value = { text },
                        supportingText = field.label,
                        labelText = field.placeholder,
                        isValid = invalidFields[field.key] ?: true,
                        onValueChange = {
                            isValid = false
                            textFields[field.key] = it
                            formResult[field.key] = it
                        },
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    val options = field.textArea.suggestions
                    // isValid is one flag for the whole form, so typing in any multiline field
                    // hides the chips under every multiline field.
                    if (isValid) {
                        FlowRow(
                            mainAxisSpacing = 8.dp,
                            crossAxisSpacing = 8.dp,
                        ) {
                            for (i in 0 until options.size) {
                                // onClick appends the option to the captured text with a space and
                                // trims, so "" plus "Gift" gives "Gift" and "Hi" gives "Hi Gift";
                                // it writes only textFields, and formResult catches up at the top
                                // of the loop.
                                Chip(
                                    style = ChipStyle.Outline.Default,
                                    selected = textFields[field.key]?.let { isOptionSelected(it, options[i]) } ?: false,
                                    text = options[i],
                                    onClick = {
                                        textFields[field.key] = "$text ${options[i]}".trim()
                                    },
                                )
                            }
                        }
                    }
                }

                field.type == "singleline" -> {
                    if (field.showCharacterCounter) {
                        // Without validationMaxInput the counter is given a limit of 0, while
                        // validation then applies no upper bound.
                        TextField(
                            modifier = fieldModifier,
                            type = TextFieldType.Counter(maxLength ?: 0, field.helperText),
                            value = { textFields[field.key] ?: field.initialValue },
                            labelText = field.placeholder,
                            isValid = invalidFields[field.key] ?: true,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next,
                            ),
                            onValueChange = {
                                textFields[field.key] = it
                                formResult[field.key] = it
                            }
                        )
                    } else {
                        // Same input as the counter variant, but it shows only helperText, with no
                        // character count.
                        TextField(
                            modifier = fieldModifier,
                            type = TextFieldType.Helper(field.helperText),
                            value = { textFields[field.key] ?: field.initialValue },
                            labelText = field.placeholder,
                            isValid = invalidFields[field.key] ?: true,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next,
                            ),
                            onValueChange = {
                                textFields[field.key] = it
                                formResult[field.key] = it
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }

        }
        Spacer(modifier = Modifier.height(40.dp))
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            // A sheet with no fields leaves invalidFields empty, so the button stays disabled;
            // otherwise every stored result must be true. Fields sharing a key share one entry.
            val enableAddToCart = invalidFields.isNotEmpty() && invalidFields.values.all { it }
            IconButton(
                onClick = { onValuesChanged(formResult.toMap()) },
                type = ButtonType.Primary.Large,
                modifier = Modifier.fillMaxWidth(),
                enabled = enableAddToCart,
                text = stringResource(id = R.string.add_to_cart),
            )
        }
    }



}
