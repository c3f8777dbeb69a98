package category.ui

import app.pin.PinHost
import com.fendavel.shop.feature.guest.category.view.activity.ProductCategoryActivity

/**
 * Opens the login screen and passes whether guest mode is on in the stored config.
 */
class CategoryClickHandler(val activity: ProductCategoryActivity) : (PinHost) -> Unit {
    override fun invoke(it: PinHost) {
        activity.startActivity(
            it.pinState.loginIntent(this@CategoryClickHandler.activity)
                .putExtra("remove_guest_button", activity.viewModel.getGuestModeConfig().isGuestMode)
        )
    }
}
