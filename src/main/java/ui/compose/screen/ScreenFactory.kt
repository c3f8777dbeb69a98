/*
 * Supplies a style helper and the account screen content, and each property access creates a new
 * instance.
 */
package ui.compose.screen

import app.ui.content.ScreenContent as ScreenContentProvider
import app.util4.ActivityAndFieldHelpers

class ScreenFactory : ScreenContentProvider {
    override val style: ActivityAndFieldHelpers get() = ActivityAndFieldHelpers()
    override val palette: ScreenContent get() = ScreenContent()
}
