/*
 * Wraps the banner content of a BannerState in ImmutableData and hands it to CategoryBanner,
 * passing clicks through unchanged.
 */
package app.category.grid

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import category.banner.CategoryBanner
import category.BannerState
import app.overlay.ImmutableData
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse

/**
 * Shows the banners of [categoryState] and passes a clicked banner to [onBannerClick].
 */
@Composable
fun AnimatedVisibilityScope.AnimatedCategoryBanner(
    categoryState: BannerState,
    onBannerClick: (content: CategoryBannerResponse.Content) -> Unit
) {
    // The AnimatedVisibilityScope receiver restricts where this can be called, but the body never
    // uses it.
    CategoryBanner(
        ImmutableData(categoryState.content),
        onClick = onBannerClick
    )
}
