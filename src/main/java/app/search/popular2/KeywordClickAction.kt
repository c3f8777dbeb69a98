package app.search.popular2

import com.fendavel.shop.data.search.popular.model.KeywordModel

/**
 * Forwards a click on a KeywordModel to the provided onKeywordClick callback.
 *
 * @property onKeywordClick Callback invoked with the given [keyword] when triggered.
 * @property keyword The KeywordModel to pass to [onKeywordClick].
 */
class KeywordClickAction(val onKeywordClick: Function1<KeywordModel, Unit>, val keyword: KeywordModel) : Function0<Unit> {
    /**
     * Every invocation forwards the same captured keyword. Repeated clicks are not filtered here.
     */
    override fun invoke() {
        onKeywordClick(keyword)
    }
}
