/*
 * Click handler that opens the grammation page for a stored index and title through the portal
 * navigator.
 */
package app.category.ui

import android.content.Context
import portal.PortalNavigator
import app.home.tracking.openGrammationPage

class NavigateAction(
    private val index: Int,
    private val context: Context,
    private val navigator: PortalNavigator,
    private val title: String
) : () -> Unit {
    override fun invoke() {
        openGrammationPage(index, context, navigator, title, true)
    }
}
