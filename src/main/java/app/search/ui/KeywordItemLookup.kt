package app.search.ui

import com.fendavel.shop.data.search.popular.model.KeywordModel
import kotlinx.collections.immutable.ImmutableList

// Maps a list index to the selector's result for the item at that index.
class KeywordItemLookup(
    private val selector: (KeywordModel) -> Any?,
    private val keywords: ImmutableList<KeywordModel>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The index must lie within keywords' bounds, or the list access throws.
        return selector.invoke(keywords[index])
    }

}
