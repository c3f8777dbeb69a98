/*
 * Holds composable content and emits it unchanged when invoked inside a lazy list item scope.
 */
package app.compose.singletons

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemContentWrapper(
    private val content: @Composable () -> Unit
) {
    @Composable
    fun LazyItemScope.invoke() {
        content()
    }
}
