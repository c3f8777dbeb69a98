/*
 * A composable that draws the guest home by handing its config and click callbacks straight to
 * HomeScreen. Some callbacks change name on the way: account becomes profile, chat becomes news,
 * and login becomes back.
 */
package app.guest.home

import androidx.compose.runtime.Composable
import app.banner.HomeScreen
import com.fendavel.shop.data.campaign.model.BannerDataModel
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.product.model.CategoryDataModel

/**
 * Every parameter has a default, an empty config and no-op lambdas, so callers pass only what they
 * handle.
 */
@Composable
fun GuestHomeContent(
    model: GuestModeConfigDataModel = GuestModeConfigDataModel(),
    onSearchClick: () -> Unit = {},
    onCartClick: () -> Unit = {},
    onAccountClick: () -> Unit = {},
    onChatClick: () -> Unit = {},
    onCategoryClick: (CategoryDataModel) -> Unit = {},
    onBannerClick: (BannerDataModel) -> Unit = {},
    onLoginClick: () -> Unit = {},
) {
    HomeScreen(
        config = model,
        onSearchClick = onSearchClick,
        onCartClick = onCartClick,
        onProfileClick = onAccountClick,
        onNewsClick = onChatClick,
        onCategoryClick = onCategoryClick,
        onBannerClick = onBannerClick,
        onBackClick = onLoginClick
    )
}
