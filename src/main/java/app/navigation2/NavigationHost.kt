/*
 * Extends PortalHost, so a host must also expose a ScreenUtils navController and a
 * PermissionStateScreen navigator.
 */
package app.navigation2

import app.permission.PermissionStateScreen
import app.routing.ScreenUtils
import portal.PortalHost

interface NavigationHost : PortalHost {
    val navController: ScreenUtils
    val navigator: PermissionStateScreen
}
