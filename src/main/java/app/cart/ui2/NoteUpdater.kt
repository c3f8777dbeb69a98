/*
 * Stores each edited note in the orderNote value of SuperCartViewModel.
 */
package app.cart.ui2

import app.cart.presentation.SuperCartViewModel

class NoteUpdater(
    private val viewModel: SuperCartViewModel
) : (String) -> Unit {
    override fun invoke(note: String) {
        viewModel.orderNote.value = note
    }
}
