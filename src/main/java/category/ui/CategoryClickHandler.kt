package category.ui

import app.pin.PinHost
import com.fendavel.shop.feature.guest.category.view.activity.ProductCategoryActivity

/**
 * Opens the pin screen and passes whether the view model's settings are enabled.
 */
class CategoryClickHandler(val activity: ProductCategoryActivity) : (PinHost) -> Unit {
    override fun invoke(it: PinHost) {
        activity.startActivity(it.router.pinActivityIntent(
            this@CategoryClickHandler.activity,
            activity.viewModel.settings.isEnabled
        ))
    }
}
