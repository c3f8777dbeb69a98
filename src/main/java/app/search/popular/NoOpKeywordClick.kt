/*
 * Default keyword click handler that accepts the model and does nothing.
 */
package app.search.popular

import com.fendavel.shop.data.search.popular.model.KeywordModel

internal object NoOpKeywordClick : (KeywordModel) -> Unit {
    override fun invoke(model: KeywordModel) {
    }
}
