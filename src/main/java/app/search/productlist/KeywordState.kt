/*
 * Sealed states for popular keywords; Success, Loading and Failed each carry a list defaulting to
 * empty, letting the last list pass through while loading or after failure.
 */
package app.search.productlist

import com.fendavel.shop.data.search.popular.model.KeywordModel

sealed class KeywordState(
  open val list: List<KeywordModel>
) {
  data class Success(override val list: List<KeywordModel> = emptyList()) :
    KeywordState(list)
  data class Loading(override val list: List<KeywordModel> = emptyList()) :
    KeywordState(list)
  data class Failed(override val list: List<KeywordModel> = emptyList()) :
    KeywordState(list)
}
