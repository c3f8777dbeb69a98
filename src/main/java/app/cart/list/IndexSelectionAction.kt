/*
 * A no-argument action that passes the flash sale's flashSaleDetailId to the callback, reading it
 * at each call.
 */
package app.cart.list

import app.customer.address.FlashSaleUiModel

class IndexSelectionAction(onIndexSelected: (Int?) -> Unit, flashSale: FlashSaleUiModel) : () -> Unit {

    private val invoke: (Int?) -> Unit = onIndexSelected
    private val onSelect: FlashSaleUiModel = flashSale

    override fun invoke() {
        invoke.invoke(onSelect.flashSaleDetailId)
    }
}
