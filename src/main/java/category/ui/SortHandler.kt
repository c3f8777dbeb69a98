/*
 * A callback that starts the guest search screen, using the intent that the provider's result
 * builds for this activity.
 */
package category.ui

import account.navigation.Provider
import com.fendavel.shop.feature.guest.category.view.activity.ProductCategoryActivity

class SortHandler(val activity: ProductCategoryActivity) : (Provider) -> Unit {
    override fun invoke(it: Provider) {
        activity.startActivity(
            it.getResult().guestSearchIntent(this@SortHandler.activity)
        )
    }
}
