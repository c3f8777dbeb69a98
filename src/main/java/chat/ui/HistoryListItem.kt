/*
 * Renders the history at one lazy list index, either as a swipeable row or as a plain
 * ChatHistoryItem. The dismissible path creates a DismissState from a remembered factory and a
 * DismissState.Saver. A LaunchedEffect watches the state's current value and calls onConfirmDelete
 * when it reaches DismissedToStart. Both paths draw the row with ChatHistoryItem, either directly
 * or through DismissibleHistoryContent, using the same background and the same flag arithmetic.
 */
package chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import theme.AppColors
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import kotlinx.collections.immutable.ImmutableList

class HistoryListItem(
    private val histories: ImmutableList<ChatHistoryModel>,
    private val isDismissible: Boolean,
    private val onConfirmDelete: (ChatHistoryModel) -> Unit,
    private val onClickHistory: (ChatHistoryModel) -> Unit,
    private val changed: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // dirty starts as the caller's flags. For the scope and for the index, it gains a changed
        // or unchanged mark only when the caller left those bits unset.
        var dirty = p4
        // A changed scope adds 4 to dirty, an unchanged one adds 2.
        if ((p4 and 0xe) == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        // The index is marked the same way: 32 if it changed, 16 if not.
        if ((p4 and 0x70) == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }
        // Skips only when dirty masked with 0x2db equals 146, that is 2 for the scope plus 16 for
        // the index plus caller bit 0x80, and the composer can skip.
        if ((dirty and 0x2db) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
        } else {
            // Throws if p2 is outside histories. ChatListContent2 sizes the list from the same
            // histories, so its indices stay in range.
            val history = histories[p2]
            // Each branch opens its own replaceable group key, so toggling isDismissible does not
            // reuse the other branch's remembered slots.
            if (isDismissible) {
                p3.startReplaceableGroup(303918960)
                p3.startReplaceableGroup(-1753522702)
                val initialValue = DismissValue.Default
                // Accepts every state change, so no swipe is vetoed.
                val confirmStateChange: (DismissValue) -> Boolean = { true }
                val inputs = arrayOf<Any>()
                val saver = DismissState.Saver(confirmStateChange)
                p3.startReplaceableGroup(511388516)
                // The DismissState factory is rebuilt whenever the composer reports a change in
                // the initial value or in the confirm lambda.
                val invalid = p3.changed(initialValue) or p3.changed(confirmStateChange)
                var init = p3.rememberedValue()
                if (invalid || init === Composer.Empty) {
                    init = { DismissState(initialValue, confirmStateChange) }
                    p3.updateRememberedValue(init)
                }
                p3.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val dismissState = a3.m_2.U(inputs, saver, null, init as () -> DismissState, p3, 4) as DismissState
                p3.endReplaceableGroup()
                // Only the end-to-start direction is enabled, so a swipe the other way is not
                // offered.
                val direction = DismissDirection.EndToStart
                // A full swipe to the start deletes the entry, once: the effect runs when the state
                // changes, not on each recomposition while it stays DismissedToStart.
                LaunchedEffect(dismissState.currentValue, {
                    if (dismissState.currentValue == DismissValue.DismissedToStart) {
                        onConfirmDelete(history)
                    }
                }, p3, 0)
                val directions = setOf(direction)
                // Draws the swipe container with HistoryDismissThresholds and the shared dismiss
                // background, with DismissibleHistoryContent as the row.
                SwipeToDismiss(
                    dismissState,
                    null,
                    directions,
                    HistoryDismissThresholds,
                    HistoryListSingletons.dismissBackground,
                    b1.b_2.b(p3, 1512453630, DismissibleHistoryContent(changed, history, onClickHistory)),
                    p3,
                    224640,
                    2
                )
                p3.endReplaceableGroup()
            } else {
                p3.startReplaceableGroup(303921357)
                // Non-dismissible rows call ChatHistoryItem directly with the same arguments
                // DismissibleHistoryContent uses, so the two branches look alike apart from
                // swiping.
                ChatHistoryItem(
                    Modifier.background(AppColors.historyItemBackground, RectangleShape),
                    history,
                    onClickHistory,
                    p3,
                    ((changed shl 3) and 0x380) or 0x40,
                    0
                )
                p3.endReplaceableGroup()
            }
        }
    }
}
