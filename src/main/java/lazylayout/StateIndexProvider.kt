/*
 * Adapts a PagerState to IndexProvider by reporting its current page.
 */
package lazylayout

import com.google.accompanist.pager.PagerState

class StateIndexProvider(private val state: PagerState) : IndexProvider {
    override fun currentIndex(): Int = state.currentPage
}
