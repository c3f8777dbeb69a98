package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.get
import portal.PortalNavigator
import portalapi.OrderPortalApi
import app.navigation2.PermissionLauncher
import app.cart.ui5.HomeContainer
import app.home.GlobalHomeScreen

/**
 * Both methods are composable, so they must be called from composition; each renders a home screen
 * (global or the older container) and forwards the permission map callback.
 */
class PermissionStateScreen : PermissionLauncher {
    @Composable
    override fun launchPermissionRequest(onPermissionStateChanges: (Map<String, Boolean>) -> Unit) {
        val context = LocalContext.current
        val portalNavigator: PortalNavigator = get()
        GlobalHomeScreen(
            onPermissionResult = onPermissionStateChanges,
            // A tapped order widget hands on its order id: the order's page opens, as from the container's widget.
            onFavoriteToggle = { orderId ->
                portalNavigator.navigate(OrderPortalApi::class) { context.startActivity(createIntent(context, orderId)) }
            },
        )
    }

    @Composable
    override fun launchRationaleRequest(onPermissionStateChanges: (Map<String, Boolean>) -> Unit) {
        HomeContainer(
            onPermissionResult = onPermissionStateChanges,
        )
    }
}
