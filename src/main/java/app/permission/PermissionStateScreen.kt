package app.permission

import androidx.compose.runtime.Composable
import app.navigation2.PermissionLauncher
import app.permission.rationale.RationaleContainer
import app.permission.request.PermissionContainer

/**
 * Both methods are composable, so they must be called from composition; each renders its container
 * and forwards the permission map callback.
 */
class PermissionStateScreen : PermissionLauncher {
    @Composable
    override fun launchPermissionRequest(onPermissionStateChanges: (Map<String, Boolean>) -> Unit) {
        PermissionContainer(
            onPermissionStateChanges = onPermissionStateChanges,
        )
    }

    @Composable
    override fun launchRationaleRequest(onPermissionStateChanges: (Map<String, Boolean>) -> Unit) {
        RationaleContainer(
            onPermissionStateChanges = onPermissionStateChanges,
        )
    }
}
