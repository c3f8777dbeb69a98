package ui.compose.screen

import app.ui.content.ScreenContentProvider
import app.util4.ActivityAndFieldHelpers

/**
 * Every call builds fresh instances, and nothing is cached between calls.
 */
class ScreenFactory : ScreenContentProvider {
    override fun getStyle(): ActivityAndFieldHelpers = ActivityAndFieldHelpers()
    override fun getPalette(): ScreenContent = ScreenContent()
}
