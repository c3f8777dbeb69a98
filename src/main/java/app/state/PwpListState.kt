package app.state

import app.activitysheet.PwpContent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Both lists start from the shared empty list, never null.
 */
data class PwpListState(
    val eligiblePwpList: ImmutableList<PwpContent> = persistentListOf(),
    val ineligiblePwpList: ImmutableList<PwpContent> = persistentListOf(),
)
