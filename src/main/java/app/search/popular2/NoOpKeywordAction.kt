package app.search.popular2

import com.fendavel.shop.data.search.popular.model.KeywordModel

/**
 * A no-op lambda that accepts a [KeywordModel] and performs no action.
 *
 * Used as a placeholder in PopularKeywords to satisfy the onKeywordClick parameter.
 */
object NoOpKeywordAction : Function1<KeywordModel, Unit> {
    /**
     * As an object, one shared instance serves as a stable default callback.
     */
    override fun invoke(keyword: KeywordModel) {
        // no-op
    }
}
