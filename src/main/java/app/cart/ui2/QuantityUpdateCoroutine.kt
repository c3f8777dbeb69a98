package app.cart.ui2

class QuantityUpdateCoroutine(
    private val cartViewModel: xu.h,
    private val quantity: Int
) {
    /**
     * The quantity is fixed at construction, and the second argument is always 0f.
     */
    suspend operator fun invoke() {
        cartViewModel.f(
            quantity,
            0f
        )
    }

}
