package alerts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class AnimatedTextVisibility(
    val textProvider: db0.a_2<String>,
    val title: String,
    val subtitle: String,
    val enabled: Boolean,
    val label: String,
) {
    /**
     * Passes textProvider as products, enabled as isActive and label as variantHint.
     */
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
