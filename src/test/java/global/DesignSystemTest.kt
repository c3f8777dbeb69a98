package global

import account.openAccountTab
import account.scrollDown
import app.settings.AppSettings
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The design-system screens, reached from the account tab's debug menu. The menu lists
 * it only in a debug build (CustomerApplication's BUILD_TYPE is "release"), so the test sets the
 * flag a debug build sets.
 */
@RunWith(RobolectricTestRunner::class)
class DesignSystemTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun debugMenuOpensTheAtomsAndTheButtonShowcase() {
        AppSettings.debug = true
        val tab = openAccountTab(standIn)
        scrollDown(tab)
        Phone.click(tab, "Debug menu")
        val screen = Phone.open(checkNotNull(shadowOf(tab).nextStartedActivity) { "the debug menu opened nothing" })
        val texts = Phone.texts(screen)
        assertTrue("${screen::class.java.simpleName} shows $texts", texts.containsAll(listOf("Design System", "Button", "Text Input")))
        // The Button atom lists the button showcases in a sheet; one opens its page.
        Phone.click(screen, "Button")
        Phone.await(screen, "Standard Button")
        Phone.click(screen, "Standard Button")
        val page = Phone.open(checkNotNull(shadowOf(screen).nextStartedActivity) { "no showcase opened: ${Phone.texts(screen)}" })
        assertTrue("${page::class.java.simpleName} shows ${Phone.texts(page)}", Phone.texts(page).contains("Standard Button"))
    }
}
