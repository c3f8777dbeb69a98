/*
 * Visits the signed-in home's Instant view first, then opens flash sale 7 through a VIEW intent
 * and checks that the category page lists the sale's products at their sale price.
 */
package browse

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity
import home.HomeStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed in: the flash-sale page from the app's flash-sale link, once the home knows Rina's address. */
@RunWith(RobolectricTestRunner::class)
class FlashSaleTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun theFlashSaleLinkListsTheSalesProductsAtTheirSalePrice() {
        val home = HomeStart.home()
        Phone.click(home, "Instant")
        Phone.await(home, "Breakfast picks")
        // The flash-sale link resolves to the same ProductCategoryActivity that shows categories.
        val page = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://flash-sale/7")))
        assertEquals(ProductCategoryActivity::class.java, page::class.java)
        // Texts are trimmed before checking: Rp15.000 must appear, and Fresh Milk, which is not in
        // the sale, must not.
        val texts = Phone.await(page, "Whole Wheat Bread").map { it.trim() }
        assertTrue(texts.toString(), "Rp15.000" in texts && "Fresh Milk 1 L" !in texts)
    }
}
