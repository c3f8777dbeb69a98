/*
 * Combines two callbacks into one three-argument function. Each call first forwards its arguments
 * unchanged to onNote. It then sends the stored position, the passed item and the stored flash
 * sale to onChange. The passed index reaches only onNote, and the stored position reaches only
 * onChange.
 */
package app.cart.list

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel

class ProductNoteHandler(
    onNote: (Int, String, ProductUiModel) -> Unit, onChange: (Int, ProductUiModel, FlashSaleUiModel) -> Unit,
    index: Int,
    product: FlashSaleUiModel,
) : (Int, String, ProductUiModel) -> Unit {

    val onNote: (Int, String, ProductUiModel) -> Unit = onNote
    val onChange: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = onChange
    val position: Int = index
    val product: FlashSaleUiModel = product

    override fun invoke(
        index: Int,
        grammation: String,
        item: ProductUiModel
    ) {
        this.onNote(index, grammation, item)
        this.onChange(this.position, item, this.product)
    }
}
