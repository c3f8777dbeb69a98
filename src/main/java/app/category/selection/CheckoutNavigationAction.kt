package app.category.selection

import serviceapi.CartItemContext
import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity
import kotlin.jvm.internal.Ref

/**
 * Opens the search product screen for the current customer; the customer id falls back to 0
 * when no customer info is available.
 */
class CheckoutNavigationAction(
    val activity: ProductCategoryActivity,
    val addressId: Ref.ObjectRef<String>
) : (CartItemContext) -> Unit {
    override fun invoke(cartItemContext: CartItemContext) {
        // Without customer info the customer id sent is 0. The address id is read from the shared
        // ref at call time, so later updates are used.
        activity.startActivity(
            cartItemContext.createService().searchProductIntent(
                context   = activity,
                customerId  = activity.viewModel.userSession.customerInfo?.customerId ?: 0,
                addressId = addressId.element
            )
        )
    }
}
