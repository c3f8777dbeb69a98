/*
 * Binds one keyword to a shared callback, giving a chip a no-argument click handler.
 */
package app.search.popular

import com.fendavel.shop.data.search.popular.model.KeywordModel

class KeywordChipClick(
    private val onClick: (KeywordModel) -> Unit,
    private val model: KeywordModel
) : () -> Unit {
    override fun invoke() {
        onClick(model)
    }
}
