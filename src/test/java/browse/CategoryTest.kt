package browse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 6, signed in: the category, catalogue and flash-sale page, from the app's links and the home's tiles. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    private fun open(link: String): Activity {
        standIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        return Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    private fun shown(page: Activity) = Phone.texts(page).map { it.trim() }

    @Test
    fun theCategoryLinkListsTheCategorysProducts() {
        val page = open("storeapp://category/21")
        assertEquals(ProductCategoryActivity::class.java, page::class.java)
        Phone.await(page, "Low-fat Milk 1 L")
        assertTrue(shown(page).toString(), shown(page).containsAll(listOf("Fresh Milk 1 L", "Free-range Eggs 10 pcs", "Low-fat Milk 1 L")) && "Bananas 1 kg" !in shown(page))
    }
}
