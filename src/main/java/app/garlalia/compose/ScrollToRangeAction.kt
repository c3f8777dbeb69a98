/*
 * Scrolls a list controller to a time span: first to the start time with scrollTo, then on to the
 * end time with scrollToEnd.
 */
package app.garlalia.compose

import scroll.ListScrollController
import scroll.ScrollController
import scroll.scrollTo
import scroll.scrollToEnd

internal class ScrollToRangeAction(
    channelState: ListScrollController,
    private val startTime: Long,
    private val endTime: Long
) : Function0<Unit> {
    private val channelState: ScrollController = channelState

    override fun invoke() {
        channelState.scrollTo(startTime, false)
        channelState.scrollToEnd(endTime)
    }
}
