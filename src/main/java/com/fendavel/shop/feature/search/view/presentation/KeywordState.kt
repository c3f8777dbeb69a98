/*
 * Keyword loading lifecycle: idle, loading and empty singletons, plus a loaded state holding the
 * keyword list.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.data.search.popular.model.KeywordModel

sealed class KeywordState {
    object KeywordIdle : KeywordState()

    object KeywordLoading : KeywordState()

    object KeywordEmpty : KeywordState()

    class KeywordLoaded(
        val data: List<KeywordModel>,
    ) : KeywordState()
}
