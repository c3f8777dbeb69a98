/*
 * Sets both the minimum and latest versions to 2.18.0 before the home opens. It then checks that
 * the update dialog is shown, and is still shown after a back press on the topmost showing dialog
 * followed by a settle.
 */
package home

import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** An app older than the backend's minimum version must update: the home's update dialog cannot be dismissed. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun versionBelowTheMinimumKeepsTheUpdateDialogUp() {
        backend.state.getAsJsonObject("app_version").apply { addProperty("minimum", "2.18.0"); addProperty("latest", "2.18.0") }
        HomeStart.home()
        assertTrue("dialogs show ${HomeStart.dialogTexts()}", "New version available" in HomeStart.dialogTexts())
        // last { isShowing } picks the dialog on top, and Phone.settle lets any dismissal run
        // before the recheck.
        ShadowDialog.getShownDialogs().last { it.isShowing }.onBackPressed()
        Phone.settle()
        assertTrue("after back, dialogs show ${HomeStart.dialogTexts()}", "New version available" in HomeStart.dialogTexts())
    }
}
