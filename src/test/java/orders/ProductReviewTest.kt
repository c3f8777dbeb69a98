/*
 * Opens the product review screen through an intent built by the banner hub's modifier, and checks
 * what lands in the backend's order state. Each test taps a score by its label, optionally a
 * comment, then "Send review", and reads the order's "review" object. The tests cover three cases:
 * a completed order gets the review and a "Buy again" offer, an order on its way is refused with a
 * reason, and a score changed after sending leaves the sent score unchanged.
 */
package orders

import app.banner2.BannerState
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import portal.PortalNavigator

/** Review the products of a completed order, opened by the order hub's review intent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ProductReviewTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    /**
     * GlobalContext.get() requires Koin to be started already. The order id and true are passed to
     * reviewIntent as they are.
     */
    private fun openReview(orderId: Int) = Phone.open(
        GlobalContext.get().get<PortalNavigator>().requireHub(BannerState::class).modifier
            .reviewIntent(RuntimeEnvironment.getApplication(), orderId, true)
    )

    @Test
    fun ratingWithACommentReachesTheBackendAndOffersToBuyAgain() {
        standIn.signIn()
        val screen = openReview(5001)
        Phone.await(screen, "Fresh Milk 1 L")
        Phone.click(screen, "5")
        Phone.click(screen, "Well packed")
        Phone.click(screen, "Send review")
        val texts = Phone.await(screen, "Thanks for your review")
        val review = backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5001 }.getAsJsonObject("review")
        assertEquals(5, review["score"].asInt)
        // Tapping "Well packed" must record comment id 3 and nothing else.
        assertEquals(listOf(3), review.getAsJsonArray("comment_ids").map { it.asInt })
        assertTrue("review page shows $texts", "Buy again" in texts)
    }

    @Test
    fun reviewOfAnOrderStillOnItsWayIsRefusedAndShowsWhy() {
        standIn.signIn()
        val screen = openReview(5002)
        Phone.await(screen, "Bananas 1 kg")
        Phone.click(screen, "2")
        Phone.click(screen, "Send review")
        val texts = Phone.await(screen, "only a completed order can be reviewed")
        assertTrue("review page shows $texts", "only a completed order can be reviewed" in texts && "Buy again" !in texts)
        // Gson's get returns null for a missing member, so order 5002 must have no review at all.
        assertEquals(null, backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5002 }["review"])
    }

    @Test
    fun changingTheRatingAfterSendingDoesNotOfferToBuyAgainForAnUnsentRating() {
        standIn.signIn()
        val screen = openReview(5001)
        Phone.await(screen, "Fresh Milk 1 L")
        Phone.click(screen, "2")
        Phone.click(screen, "Send review")
        Phone.await(screen, "Thanks for your review")
        // The score is changed after the review was sent and is not sent again.
        Phone.click(screen, "5")
        val texts = Phone.texts(screen)
        assertTrue("review page shows $texts", "Buy again" !in texts)
        // The backend must still hold the sent score 2, not the 5 tapped afterwards.
        assertEquals(2, backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5001 }.getAsJsonObject("review")["score"].asInt)
    }
}
