package home

import android.app.AlarmManager
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Rina chose the Instant home; when she opens the app again it shows that home with the upcoming flash sale of her hub
 * and sets a reminder for its start. When the reminder goes off the home shows the sale running; once she closes the
 * home the reminder, which only refreshes that home, is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class FlashSaleReminderTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun reopenedInstantHomeRemindsOfTheFlashSaleAndShowsItRunningWhenTheAlarmGoesOff() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        Phone.await(HomeStart.chooseInstantHome(standIn), "Breakfast picks")

        val home = HomeStart.openHome()
        val bread = backend.product(104)["name"].asString
        val upcoming = Phone.await(home, bread)
        assertTrue("home shows $upcoming; calls ${backend.requests}", "Flash sale" in upcoming && upcoming.any { bread in it })
        assertTrue("home shows $upcoming", "Rp15.000" in upcoming)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val sale = backend.state.getAsJsonObject("flash_sale")
        val alarm = checkNotNull(alarms.nextScheduledAlarm) { "no reminder set; calls ${backend.requests}" }
        assertEquals("reminder of the sale's start", sale["start_time"].asLong + 2_000, alarm.triggerAtTime)

        sale.addProperty("start_time", System.currentTimeMillis() - 1_000)
        alarm.operation!!.send()
        val running = Phone.await(home, "Ends")
        assertTrue("home shows $running; calls ${backend.requests}", "Ends" in running && upcoming.any { bread in it })
        assertTrue("no reminder once the sale runs: ${alarms.scheduledAlarms}", alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun closingTheHomeCancelsTheFlashSaleReminder() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val first = HomeStart.chooseInstantHome(standIn)
        Phone.await(first, "Breakfast picks")

        val home = HomeStart.openHome()
        Phone.await(home, backend.product(104)["name"].asString)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        checkNotNull(alarms.peekNextScheduledAlarm()) { "no reminder set; calls ${backend.requests}" }

        Phone.destroy(home)
        Phone.destroy(first)
        assertTrue("reminder left once the home closed: ${alarms.scheduledAlarms}", alarms.scheduledAlarms.isEmpty())
    }
}
