/*
 * Packages the stored id, context, navigator and label into a no-argument callback that calls
 * openGrammationPage with false.
 */
package app.home.actions

import android.content.Context
import app.home.tracking.openGrammationPage
import portal.PortalNavigator

class ActionInvoker(private val id: Int, private val context: Context, private val tracker: PortalNavigator, private val label: String):
    () -> Unit {
    override fun invoke() {
        openGrammationPage(id, context, tracker, label, false)
    }
}
