/*
 * Builds a row key by writing the index directly before the product id.
 */
package app.cart.compose

import app.dlp.ui.DlpProductUiModel

object WeightKeyFactory : (Int, DlpProductUiModel) -> String {
    override fun invoke(index: Int, item: DlpProductUiModel): String {
        return "$index${item.productId}"
    }
}
