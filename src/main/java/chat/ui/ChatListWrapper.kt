/*
 * Stores the history list, the click and delete callbacks, the dismissible flag and the change
 * flags, and forwards them all to SuggestionField when invoked with a Composer. The incoming p2 is
 * ignored. The saved changed value is passed instead with bit 0 set, and defaults goes through
 * unchanged.
 */
package chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import kotlinx.collections.immutable.ImmutableList

class ChatListWrapper(
    private val selectedHistories: ImmutableList<ChatHistoryModel>,
    private val onClickHistoryItem: (ChatHistoryModel) -> Unit,
    private val isDismissible: Boolean,
    private val onHistoryItemDelete: (ChatHistoryModel) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        SuggestionField(
            selectedHistories,
            onClickHistoryItem,
            isDismissible,
            onHistoryItemDelete,
            p1,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
