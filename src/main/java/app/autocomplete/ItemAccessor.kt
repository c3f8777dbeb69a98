package app.autocomplete

import kotlinx.collections.immutable.ImmutableList
import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData

// Every item shares the same (null) content type.
internal class ItemAccessor(private val items: ImmutableList<AutoCompleteData>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the item still throws for an index outside the list.
        items[index]
        return null
    }
}
