/*
 * Opens a product category: the stored categoryId, which may be null, goes to
 * productCategoryIntent from the Provider's result, and that intent is started.
 */
package app.guest.home

import account.navigation.Provider
import com.fendavel.shop.feature.guest.home.GuestMainActivity

internal class StartActivityAction(
    private val activity: GuestMainActivity,
    private val categoryId: Int?,
) : (Provider) -> Unit {
    override fun invoke(provider: Provider) {
        activity.startActivity(
            provider.getResult().productCategoryIntent(
                context = activity,
                categoryId = categoryId
            )
        )
    }
}
