/*
 * Draws a lazy-list item holding a colored text button, themed with two red color resources, that
 * calls onClick. The button appears only when hasDivider is false; otherwise the item emits
 * nothing.
 */
package app.cart.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import buttons.ColoredTextButton
import com.fendavel.shop.R

class SectionDivider(
        private val onClick: () -> Unit,
        private val hasDivider: Boolean,
    ) : @Composable (LazyItemScope) -> Unit {

        @Composable
        override fun invoke(scope: LazyItemScope) {
            // When hasDivider is true the item draws nothing and takes up no space in the list.
            if (!hasDivider) {
                val modifier2: Modifier = Modifier.fillMaxWidth(1.0f)
                // The padding comes after fillMaxWidth, so the button sits 16.dp in from each side
                // and 16.dp above the item's bottom edge within the full width.
                val paddingModifier: Modifier = modifier2
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                Box(modifier = paddingModifier) {
                    ColoredTextButton(
                        contentColor = colorResource(R.color.nebula_red_6),
                        backgroundColor = colorResource(R.color.nebula_red_2),
                        onClick = onClick,
                    )
                }
            }
        }
    }
