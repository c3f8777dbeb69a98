/*
 * Draws one history row inside the swipe container built by HistoryListItem. It calls
 * ChatHistoryItem with the history background colour on a rectangle.
 */
package chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import theme.AppColors
import com.fendavel.shop.data.chat.model.ChatHistoryModel

class DismissibleHistoryContent(
    private val changed: Int,
    private val model: ChatHistoryModel,
    private val onClick: (ChatHistoryModel) -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Skips when the composer can skip and the flags show no change.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // The flags shift changed left by 3, keep the 0x380 bits and set 0x40; for example,
            // changed 0x70 gives 0x380 or 0x40 = 0x3c0.
            ChatHistoryItem(
                Modifier.background(AppColors.historyItemBackground, RectangleShape),
                model,
                onClick,
                p2,
                ((changed shl 3) and 0x380) or 0x40,
                0
            )
        }
    }
}
