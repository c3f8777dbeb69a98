package app.banner

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.nav.NavTab
import app.ui.withScreenDefaults
import com.fendavel.shop.data.campaign.model.BannerDataModel
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.product.model.CategoryDataModel

/**
 * Composable function for the Home screen: a scaffold with a bottom navigation bar
 * and a navigation host whose "/home" destination shows the home content.
 *
 * @param modifier The modifier to be applied to the screen's layout.
 * @param config Configuration data for guest mode settings.
 * @param onNewsClick Invoked by the bottom navigation bar for every event except the home one.
 * @param onCategoryClick Callback for category item click.
 * @param onBannerClick Callback for banner item click.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    config: GuestModeConfigDataModel = GuestModeConfigDataModel(),
    onBackClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onCartClick: () -> Unit = {},
    onNewsClick: () -> Unit = {},
    onCategoryClick: (CategoryDataModel) -> Unit = {},
    onBannerClick: (BannerDataModel) -> Unit = {},
    onProfileClick: () -> Unit = {}
) {
    // Scaffold layout structure for the main content and bottom navigation.
    Scaffold(
        modifier = modifier.withScreenDefaults(),
        bottomBar = {
            // Bottom navigation bar with navigation actions.
            bottomNavigation(
                route = "/home",
                guestModeConfig = config,
                onLoginClick = onNewsClick,
                onSelect = { event ->
                    when (event) {
                        // Taps on the home entry do nothing because "/home" is already the current
                        // route; every other event goes to onNewsClick, the same callback used for
                        // onMessageClick.
                        NavTab.Home -> {
                        }

                        else -> onNewsClick()
                    }
                }
            )
        }
    ) {
        // Initialize navigation controller.
        val navController = rememberNavController()

        // Main navigation host to handle app routes.
        NavHost(
            navController = navController,
            startDestination = "/home"
        ) {
            // Define a composable screen for the Home destination.
            composable("/home") {
                // Display the main home content with provided callbacks.
                HomeContent(
                    onBackClick = onBackClick,
                    onSearchClick = onSearchClick,
                    onCartClick = onCartClick,
                    onCategoryClick = onCategoryClick,
                    onBannerClick = onBannerClick,
                    onProfileClick = onProfileClick,
                    onViewAllCategories = onCategoryClick
                )
            }
        }
    }
}
