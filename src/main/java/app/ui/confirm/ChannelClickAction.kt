package app.ui.confirm

import app.payment.presentation.PaymentAccountUiItemState

/** Calls [onClick] with the clicked [item]. */
class ChannelClickAction(
    private val onClick: (PaymentAccountUiItemState) -> Unit,
    private val item: PaymentAccountUiItemState,
) : (() -> Unit) {
    /**
     * Binding the item at construction means each row's click reports its own item.
     */
    override fun invoke() = onClick(item)
}
