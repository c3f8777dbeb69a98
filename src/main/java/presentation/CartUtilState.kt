package presentation

import com.fendavel.shop.data.cart.model.CartV1ItemDataModel

/** The cart behind a landing page's bottom bar: loading, the cart with its items, or empty with the reason. */
sealed class CartUtilState {
    object Loading : CartUtilState()
    data class Success(val cartData: CartV1ItemDataModel) : CartUtilState()
    data class Empty(val message: String) : CartUtilState()
}
