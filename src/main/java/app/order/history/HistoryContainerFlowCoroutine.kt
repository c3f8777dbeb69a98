/*
 * Mirrors the pager's current page into a Boolean state that is true only when page index 1 is
 * shown; collect suspends until the calling coroutine is cancelled.
 */
package app.order.history

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal suspend fun PagerState.observeCurrentPage(isSecondPageSelected: MutableState<Boolean>) =
    snapshotFlow { currentPage }.collect { s -> isSecondPageSelected.value = s == 1 }
