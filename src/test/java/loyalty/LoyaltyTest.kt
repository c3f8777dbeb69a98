/*
 * Redeems vouchers and campaign coupons from the loyalty page, then checks both the screen and the
 * backend's records: coins left, redemptions kept and toasts shown. Every expected number follows
 * from the seeded balance of 2.500 coins. Two tests spend coins on the backend directly after the
 * page has loaded, so a tap on the page meets a lower balance than the one it shows.
 */
package loyalty

import android.content.Intent
import account.tapInDialog
import android.net.Uri
import backend.coins
import backend.redeemCoupon
import backend.redeemVoucher
import backend.redemptions
import com.google.gson.JsonParser
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.core.network.model.CustomerAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.UserSession

/** Loyalty jobs, from the app's own loyalty link (storeapp://loyalty), for Rina signed in with her Kemang address chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class LoyaltyTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    /**
     * Looked up again on each use, so assertions read the backend's current record. !! fails the
     * test if the seeded phone number is missing.
     */
    private val rina get() = backend.customer("+6281200000001")!!

    private fun openLoyalty() = standIn.open("storeapp://loyalty", located = false, atKemang = true)

    @Test
    fun redeemingAVoucherSpendsItsCoins() {
        val page = openLoyalty()
        Phone.await(page, "2.500 Coin")
        val texts = Phone.texts(page)
        val msg = "${page::class.java.simpleName} shows $texts; calls ${backend.requests}"
        assertTrue(msg, "Rewards for your coins" in texts && "Fresh Milk 1 L" in texts)
        Phone.click(page, "Rp10.000 off your next order")
        tapInDialog("Confirm")
        // The drop from 2.500 to 1.500 means voucher 501 costs 1.000 coins.
        Phone.await(page, "1.500 Coin")
        assertEquals(msg, listOf(501), backend.redemptions(rina).map { it["voucher_id"].asInt })
        assertEquals(1500, backend.coins(rina))
    }

    @Test
    fun coinHistoryListsCoinsEarnedAndSpent() {
        val page = openLoyalty()
        Phone.await(page, "2.500 Coin")
        Phone.click(page, "Rp10.000 off your next order")
        tapInDialog("Confirm")
        Phone.await(page, "1.500 Coin")
        Phone.click(page, "Coin history")
        val history = Phone.open(checkNotNull(shadowOf(page).nextStartedActivity) { "no history opened; calls ${backend.requests}" })
        val texts = Phone.await(history, "Welcome bonus")
        val msg = "${history::class.java.simpleName} shows $texts; calls ${backend.requests}"
        assertTrue(msg, "1.500 Koin" in texts)
        // -1.000 matches the voucher spent above, listed next to its title. +2.000 is an earned
        // entry.
        assertTrue(msg, "-1.000" in texts && "Rp10.000 off your next order" in texts && "+2.000" in texts)
    }

    @Test
    fun aVoucherTheCoinsNoLongerCoverIsRefusedAndNothingIsSpent() {
        val page = openLoyalty()
        Phone.await(page, "2.500 Coin")
        // Meanwhile two of these vouchers were redeemed from another phone: 500 coins are left.
        repeat(2) { backend.redeemVoucher(rina, JsonParser.parseString("""{"voucher_id":501}""").asJsonObject) }
        // Two redemptions at 1.000 each leave 2.500 - 2.000 = 500 coins, fewer than the voucher
        // needs, though the page still shows 2.500.
        Phone.click(page, "Rp10.000 off your next order")
        tapInDialog("Confirm")
        assertEquals("calls ${backend.requests}", "Not enough coins for this voucher", ShadowToast.getTextOfLatestToast())
        assertEquals(500, backend.coins(rina))
        // Still two redemptions: the refused tap added none and spent nothing.
        assertEquals(2, backend.redemptions(rina).size)
    }

    @Test
    fun aTierTabListsTheRewardsOfThatTier() {
        val page = openLoyalty()
        // The recommendation tier first: the rewards her 2.500 coins cover.
        Phone.await(page, "Whole Wheat Bread")
        val msg = "calls ${backend.requests}"
        // Milk Bread Loaf costs 3.500 coins, above the 2.500 balance, so it appears only under the
        // Up to 5.000 coins tier.
        assertTrue("${Phone.texts(page)}; $msg", "Low-fat Milk 1 L" in Phone.texts(page) && "Milk Bread Loaf" !in Phone.texts(page))
        Phone.click(page, "Up to 5.000 coins")
        val texts = Phone.await(page, "Milk Bread Loaf")
        assertTrue("$texts; $msg", "Milk Bread Loaf" in texts && "3.500 Coins" in texts)
    }

    @Test
    fun redeemingCampaignCouponsSpendsTheirCoins() {
        val page = openLoyalty()
        Phone.await(page, "Lucky draw coupon")
        Phone.click(page, "Redeem")
        // Confirm is found among the page's own nodes here, unlike the voucher confirmation, which
        // goes through tapInDialog.
        Phone.click(page, "Confirm")
        // Settles up to 20 times, stopping once the page finishes after a successful redemption.
        repeat(20) { if (!page.isFinishing) Phone.settle(10) }
        val msg = "${Phone.texts(page)}; calls ${backend.requests}"
        // The drop from 2.500 to 2.250 for one coupon means 250 coins each.
        assertEquals(msg, 2250, backend.coins(rina))
        assertEquals(msg, listOf(1), backend.redemptions(rina).map { it["coupons"].asInt })
        assertTrue(msg, page.isFinishing)
        assertEquals(msg, "1 x Lucky draw coupon redeemed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun couponsTheCoinsNoLongerCoverAreRefusedAndThePageSaysWhy() {
        val page = openLoyalty()
        Phone.await(page, "Lucky draw coupon")
        // Meanwhile ten coupons were bought from another phone: no coins are left.
        backend.redeemCoupon(rina, JsonParser.parseString("""{"quantity":10}""").asJsonObject)
        // Ten coupons at 250 coins each take the whole 2.500, so the one coupon tapped here cannot
        // be covered.
        Phone.click(page, "Redeem")
        Phone.click(page, "Confirm")
        // Waits up to 20 settles for any toast, since the page is not expected to finish on a
        // refusal.
        repeat(20) { if (ShadowToast.getTextOfLatestToast() == null) Phone.settle(10) }
        assertEquals("calls ${backend.requests}", "Not enough coins for 1 coupons", ShadowToast.getTextOfLatestToast())
        assertTrue(!page.isFinishing)
        assertEquals(0, backend.coins(rina))
    }
}
