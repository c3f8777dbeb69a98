/*
 * Extends PortalModule with two getters that return a PlaceholderScreen and a
 * WorkDatabaseMigrator.
 */
package ui.contract

import app.feature.screen.PlaceholderScreen
import app.workdb.WorkDatabaseMigrator
import portal.PortalModule

interface ModuleDependencies : PortalModule {
    fun getRepository(): PlaceholderScreen
    fun getNavigator(): WorkDatabaseMigrator
}
