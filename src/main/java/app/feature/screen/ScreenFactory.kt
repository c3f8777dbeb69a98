package app.feature.screen

import app.workdb.WorkDatabaseMigrator
import ui.contract.ModuleDependencies

/**
 * Custom getters mean every property read builds a new instance; nothing is cached.
 */
class ScreenFactory : ModuleDependencies {

  override val navigator: WorkDatabaseMigrator get() = WorkDatabaseMigrator()

  override val repository: PlaceholderScreen get() = PlaceholderScreen()
}
