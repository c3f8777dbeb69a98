package invoice

import cart.CartMode

/**
 * Builds the cart summary that the listing and product screens show in their bottom bar.
 */
interface QuickInvoiceUseCase {
    suspend fun buildQuickInvoice(pasUnitScId: String?, cartMode: CartMode = CartMode.INSTANT): Result<CartSummary>
}
