package app.state

import app.activitysheet.PwpContent
import app.collections.a_2
import eb0.h

/**
 * Both lists start from the shared default h.Y, never null.
 */
data class PwpListState(
    val eligiblePwpList: a_2<PwpContent> = h.Y,
    val ineligiblePwpList: a_2<PwpContent> = h.Y,
)
