/*
 * Forwards each submitted order note to CartViewModel.setOrderNote unchanged.
 */
package app.cart.ui2

import cart.CartViewModel

class NoteSubmitter(
    private val viewModel: CartViewModel
) : (String) -> Unit {
    override fun invoke(note: String) {
        viewModel.setOrderNote(note)
    }
}
