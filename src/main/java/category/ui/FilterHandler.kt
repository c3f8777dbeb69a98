/*
 * A callback that starts the guest product detail screen for the selected position, using the
 * intent built by the provider's result.
 */
package category.ui

import account.navigation.Provider
import com.fendavel.shop.feature.guest.category.view.activity.ProductCategoryActivity

class FilterHandler(val activity: ProductCategoryActivity, val positionItemSelected: Int) : (Provider) -> Unit {
    override fun invoke(it: Provider) {
        activity.startActivity(
            it.getResult().guestPdpIntent(positionItemSelected, this@FilterHandler.activity)
        )
    }
}
