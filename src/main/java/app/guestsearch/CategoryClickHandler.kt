/*
 * Opens a product category screen for the stored category model when invoked with a Provider, so
 * it can serve as a one-argument click callback.
 */
package app.guestsearch

import account.navigation.Provider
import com.fendavel.shop.data.search.popular.model.CategoryModel
import com.fendavel.shop.feature.guest.search.GuestSearchActivity

internal class CategoryClickHandler(
    private val activity: GuestSearchActivity,
    private val model: CategoryModel,
) : Function1<Provider, Unit> {
    override fun invoke(function: Provider) {
        // The intent is built at click time from the model's category id.
        activity.startActivity(
            function
                .getResult()
                .productCategoryIntent(
                    activity,
                    model.categoryId,
                ),
        )
    }
}
