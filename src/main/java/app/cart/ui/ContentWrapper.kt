/*
 * Wraps a SearchActionItem as a composable function object, fixing its modifier, enabled flag and
 * click callback when the object is built.
 */
package app.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentWrapper(
        private val modifier: Modifier,
        private val onClick: () -> Unit,
        private val enabled: Boolean,
    ) : @Composable () -> Unit {

        @Composable
        override fun invoke() {
            SearchActionItem(
                modifier = modifier,
                enabled = enabled,
                onClick = onClick,
            )
        }
    }
