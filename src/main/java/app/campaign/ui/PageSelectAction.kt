/*
 * Zero-argument click handler that forwards the variant's productId to onSelect.
 */
package app.campaign.ui

import product.pdp.VariantItem2

class PageSelectAction(
    private val onSelect: (Int) -> Unit,
    private val position: VariantItem2
) : () -> Unit {
    override fun invoke() {
        onSelect(position.productId)
    }
}
