/*
 * Jumps the lazy list at once, without animation, to its first item at index zero with no scroll
 * offset.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollListToTop(listState: LazyListState) {
    val firstVisibleItemIndex = 0
    val firstVisibleItemScrollOffset = 0
    listState.scrollToItem(
        firstVisibleItemIndex,
        firstVisibleItemScrollOffset,
    )
}
