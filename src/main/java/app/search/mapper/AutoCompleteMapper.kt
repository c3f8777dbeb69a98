/*
 * Maps autocomplete responses to AutoCompleteData field by field and accepts nulls at both the
 * list and the element level.
 */
package app.search.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData
import com.fendavel.shop.data.search.autocomplete.network.response.AutoCompleteResponse

class AutoCompleteMapper : Mapper<List<AutoCompleteResponse?>?, List<AutoCompleteData>> {

    /**
     * Delegates to toAutoCompleteData, so both entry points share one mapping.
     */
    override fun map(input: List<AutoCompleteResponse?>?): List<AutoCompleteData> =
        toAutoCompleteData(input)

    fun toAutoCompleteData(responses: List<AutoCompleteResponse?>?): List<AutoCompleteData> {
        // A null list gives an empty list, while a null element still yields an entry with every
        // field null, so the output size matches the input.
        return responses?.map { response ->
            AutoCompleteData(
                availableOnAndroid = response?.availableOnAndroid,
                availableOnIos = response?.availableOnIos,
                weight = response?.weight,
                keyword = response?.keyword,
            )
        }.orEmpty()
    }
}
