package app.cart.ui5

internal object ComposableCache {

    /**
     * Only the instance wrapping EmptyContentLambda is stored for later use.
     */
    val cachedContent = b1.b_2.c(1017823646, EmptyContentLambda, false)

    // The remaining instances are created but not kept.
    init {
        b1.b_2.c(772811136, ButtonContentLambda, false)
        b1.b_2.c(-569808168, PaymentBalanceContentLambda, false)
    }
}
