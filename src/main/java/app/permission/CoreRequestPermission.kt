package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Asks for one runtime permission when first shown and draws content only once it is granted; a
 * denial leaves nothing drawn.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CoreRequestPermission(permission: String, content: @Composable () -> Unit) {
    val permissionState = rememberPermissionState(permission)
    LaunchedEffect(permissionState) {
        if (!permissionState.status.isGranted) permissionState.launchPermissionRequest()
    }
    if (permissionState.status.isGranted) content()
}
