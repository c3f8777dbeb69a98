package app.permission

import androidx.compose.runtime.Composable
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
        GlobalHomeScreen(
            onPermissionResult = onPermissionStateChanges,
        )
    }

    @Composable
    override fun launchRationaleRequest(onPermissionStateChanges: (Map<String, Boolean>) -> Unit) {
        HomeContainer(
            onPermissionResult = onPermissionStateChanges,
        )
    }
}
