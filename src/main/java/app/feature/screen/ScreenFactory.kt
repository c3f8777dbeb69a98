package app.feature.screen

import app.workdb.WorkDatabaseMigrator
import ui.contract.ModuleDependencies

/**
 * Every getRepository call builds a new screen; getNavigator hands out the one migrator object.
 */
class ScreenFactory : ModuleDependencies {

  override fun getNavigator(): WorkDatabaseMigrator = WorkDatabaseMigrator

  override fun getRepository(): PlaceholderScreen = PlaceholderScreen()
}
