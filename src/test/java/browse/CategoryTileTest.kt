/*
 * Checks that a category tile on the signed-in home opens the category page: the test switches the
 * home to its Instant view, waits for the tile, clicks it, then launches the last intent HomeStart
 * reports as started and waits for one of the category's products.
 */
package browse

import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity
import home.HomeStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed in: a category tile of the home opens the category page. */
@RunWith(RobolectricTestRunner::class)
class CategoryTileTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun aCategoryTileOfTheHomeOpensItsPage() {
        val home = HomeStart.home()
        Phone.click(home, "Instant")
        Phone.await(home, "Dairy & Eggs")
        HomeStart.started()
        Phone.click(home, "Dairy & Eggs")
        val page = Phone.launch(HomeStart.started().last())
        assertEquals(ProductCategoryActivity::class.java, page::class.java)
        Phone.await(page, "Free-range Eggs 10 pcs")
    }
}
