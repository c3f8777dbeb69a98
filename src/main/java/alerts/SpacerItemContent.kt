/*
 * Renders one lazy-list item: a ChipSpacers space whose modifier is built from the width given at
 * construction. CardListContent uses it as its last row.
 */
package alerts

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.layout.ChipSpacers

class SpacerItemContent(
    val width: Float
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ChipSpacers.Space(
            modifier = f_2.h(Modifier, width)
        )
    }
}
