/*
 * Adapts a composable content lambda into a lazy-list item body. It skips when nothing changed and
 * otherwise calls content with bits taken from changedBits.
 */
package app.banner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class CategoryItemContent(
    private val changedBits: Int,
    private val content: (Composer, Int) -> Unit
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Shifting by 3 and masking with 14 moves stored bits 4 to 6 down to 1 to 3. For
            // example, 0x30 gives 6.
            content.invoke(composer, (changedBits shr 3) and 14)
        }
    }
}
