/*
 * Lazy-list item that renders the product description section from the stored PdpUiModel, ignoring
 * the scope argument.
 */
package app.campaign.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import product.pdp.PdpUiModel

class SectionHeaderItem(private val header: PdpUiModel) : (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        ProductDescriptionSection(descriptionModel = header.productDescription)
    }

}
