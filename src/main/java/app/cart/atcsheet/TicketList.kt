/*
 * Renders a form for each sheet content of type "kitchen" or "ticketEvent", in list order, and
 * sends every form's submitted field map to one shared callback; other types render nothing.
 */
package app.cart.atcsheet

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.ui.model.SheetContent

@Composable
fun TicketList(
    contents: ImmutableList<SheetContent> = persistentListOf(),
    onFormSubmit: (Map<String, String>) -> Unit = {}
) {
    contents.forEach { content ->
        when (content.type) {
            "kitchen",
            "ticketEvent" -> Form(sheetContent = content, submitForm = onFormSubmit)
        }
    }
}
