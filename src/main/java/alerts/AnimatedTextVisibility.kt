/*
 * Holds a string list with title, subtitle, flag and label, and its composable invoke renders them
 * through ProductListState, passing textProvider as products, enabled as isActive and label as
 * variantHint.
 */
package alerts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

class AnimatedTextVisibility(
    val textProvider: ImmutableList<String>,
    val title: String,
    val subtitle: String,
    val enabled: Boolean,
    val label: String,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ProductListState(
            products = textProvider,
            title = title,
            subtitle = subtitle,
            isActive = enabled,
            variantHint = label,
        )
    }
}
