/*
 * Puts Compose's LazyRow under ListUtils with the modifier, arrangement and alignment required,
 * while the other LazyRow parameters keep Compose's defaults.
 */
package app.shop.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow as ComposeLazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ListUtils {
    /**
     * Every argument goes straight through to the Compose LazyRow.
     */
    @Composable
    fun LazyRow(
        modifier: Modifier,
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        content: LazyListScope.() -> Unit
    ) = ComposeLazyRow(modifier = modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = verticalAlignment, content = content)
}
