/*
 * Declares composable calls that start a permission request or a rationale request, each passing
 * its results to onResult as a String-to-Boolean map.
 */
package app.navigation2

import androidx.compose.runtime.Composable

interface PermissionLauncher {
    @Composable
    fun launchPermissionRequest(onResult: (Map<String, Boolean>) -> Unit)

    @Composable
    fun launchRationaleRequest(onResult: (Map<String, Boolean>) -> Unit)
}
