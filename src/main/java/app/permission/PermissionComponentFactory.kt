/*
 * Provides the navigation host's properties, and each read of a property builds a new instance.
 */
package app.permission

import app.navigation2.NavigationHost
import app.routing.ScreenUtils

class PermissionComponentFactory : NavigationHost {
    override val navController: ScreenUtils
        get() = ScreenUtils()

    override val navigator: PermissionStateScreen
        get() = PermissionStateScreen()
}
