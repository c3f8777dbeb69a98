/*
 * Possible outcomes: dismiss, go back, or show a dialog holding a follow-up SearchEvent.
 */
package com.fendavel.shop.feature.search.view.presentation

sealed class PinTitleCoroutine {

    object Dismiss : PinTitleCoroutine()
    object Back : PinTitleCoroutine()
    data class ShowDialog(val nextEvent: SearchEvent) : PinTitleCoroutine()
}
