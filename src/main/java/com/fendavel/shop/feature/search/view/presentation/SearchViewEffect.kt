/*
 * One-off page effects: cleared, loading, or a toast that carries a message.
 */
package com.fendavel.shop.feature.search.view.presentation

sealed class SearchViewEffect {
    object ClearedEffect : SearchViewEffect()

    object LoadingEffect : SearchViewEffect()

    class ToastEffect(val message: String) : SearchViewEffect()
}
