/*
 * Builds the form sheet for one cart item. It fetches the layout for sheetId and converts each
 * section and field into UI models. It then fills each field's value from the item's note, parsed
 * as a JSON object and looked up by field key. Every outcome, success or failure, is posted to the
 * view model's errorMessage state. loadingState is set true only after a successful fetch and a
 * half-second delay.
 */
package app.cart.presentation

import cart.CartViewModel
import app.cart.model.Cart
import app.errors.getDisplayMessage
import app.ui.model.Chip
import app.ui.model.FormField
import app.ui.model.SheetContent
import app.util3.jsonToMap
import kotlinx.coroutines.delay
import listutils.toImmutable
import maputils.getValue
import org.json.JSONException
import org.json.JSONObject

class DynamicSheetDataCoroutine(
    private val viewModel: CartViewModel,
    private val sheetId: Int,
    private val dynamicSheet: Cart
) {
    /**
     * Suspends for the fetch and the delay, so it has to be called from a coroutine.
     */
    suspend fun run() {
        val result = viewModel.cartRepository.getNotesLayouts(sheetId)
        val error = result.exceptionOrNull()
        // A failed fetch posts an Error built from the exception's display message and returns
        // before the loading flag is touched.
        if (error != null) {
            viewModel.errorMessage.value = SheetResult.Error(error.getDisplayMessage())
            return
        }

        // getOrThrow cannot throw here, because the failure case already returned above.
        val sheetResponse = result.getOrThrow()
        // The flag turns true only after this pause, half a second after the response arrives.
        delay(500L)
        viewModel.loadingState.value = true

        // The field value is left at its default here and filled from the note below
        val contentList = sheetResponse.contents.map { content ->
            SheetContent(
                type = content.type,
                title = content.title,
                fields = content.fields.map { field ->
                    FormField(
                        fieldType = field.fieldType,
                        isRequired = field.required,
                        label = field.label,
                        placeholder = field.placeholder,
                        key = field.key,
                        chips = Chip(
                            label = field.chips.label,
                            values = field.chips.values.toImmutable()
                        ),
                        validationRegex = field.validationRegex,
                        validationMinInput = field.validationMinInput,
                        validationMaxInput = field.validationMaxInput,
                        showCharacterCounter = field.showCharacterCounter,
                        errorMessage = field.errorMessage
                    )
                }.toImmutable()
            )
        }

        val note = dynamicSheet.note
        // A note that is not a JSON object posts an Error result instead. Its entries
        // supply the initial field values by key.
        val jsonObject = try {
            JSONObject(note)
        } catch (e: JSONException) {
            viewModel.errorMessage.value = SheetResult.Error(e.getDisplayMessage())
            return
        }
        // The note's entries become a map that the loop below reads by each field's key.
        val initialValues = jsonObject.jsonToMap()

        // Each field is rebuilt with the same properties plus its value; the section type and
        // title carry over unchanged.
        val finalContentList = contentList.map { content ->
            SheetContent(
                type = content.type,
                title = content.title,
                fields = content.fields.map { field ->
                    val value = "${initialValues.getValue(field.key)}"
                    FormField(
                        value = value,
                        fieldType = field.fieldType,
                        isRequired = field.isRequired,
                        label = field.label,
                        placeholder = field.placeholder,
                        key = field.key,
                        chips = field.chips,
                        validationRegex = field.validationRegex,
                        validationMinInput = field.validationMinInput,
                        validationMaxInput = field.validationMaxInput,
                        showCharacterCounter = field.showCharacterCounter,
                        errorMessage = field.errorMessage
                    )
                }.toImmutable()
            )
        }

        // A successful result also goes through errorMessage, carrying sheetId and the source
        // Cart next to the filled contents.
        viewModel.errorMessage.value = SheetResult.Success(sheetId, dynamicSheet, finalContentList)
    }
}
