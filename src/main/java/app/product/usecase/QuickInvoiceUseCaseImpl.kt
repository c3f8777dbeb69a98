/*
 * Builds a cart summary on the IO dispatcher by counting items in the INSTANT and SUPER carts and
 * attaching voucher gimmick content. The cart fetch starts first as a child coroutine. Outside
 * GLOBAL mode, a voucher gimmick request runs while that fetch is in flight. A voucher failure is
 * returned before the cart result is checked. A cart failure is returned only after that.
 */
package app.product.usecase

import app.campaign.api.CampaignApi
import app.cart.domain.CartRepository
import com.fendavel.shop.data.campaign.network.model.request.VoucherGimmickRequest
import com.fendavel.shop.data.campaign.network.model.response.VoucherGimmickContent
import com.fendavel.shop.data.cart.model.CartType
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import invoice.CartSummary
import invoice.QuickInvoiceUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import cart.CartMode
import app.prefs.AppPreferences
import session.UserSession
import util.orZero

class QuickInvoiceUseCaseImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val promoRepository: CampaignApi,
    private val cartRepository: CartRepository,
    private val userSession: UserSession,
    private val preferences: AppPreferences,
) : QuickInvoiceUseCase {
    override suspend fun buildQuickInvoice(
        pasUnitScId: String?,
        cartMode: CartMode,
    ): Result<CartSummary> = withContext(ioDispatcher) {
        // One call requests both cart types, and async lets it overlap the voucher request below.
        val instantCart = async {
            cartRepository.getCartV1(
                referenceNumbers = listOf(
                    CartType.INSTANT.name,
                    CartType.SUPER.name,
                ),
                isBuyForCustomer = true,
                forMCash = null,
                phone = null,
                orderId = null,
            )
        }

        val isGlobal = cartMode == CartMode.GLOBAL
        val isSuper = cartMode == CartMode.SUPER
        // Starts as empty content so GLOBAL mode, which skips the request, still yields a gimmick
        // object.
        var voucherGimmickContent: VoucherGimmickContent? = VoucherGimmickContent()

        if (!isGlobal) {
            // SUPER mode uses the super service level. Otherwise a nonzero stored preference wins
            // over the address's service level. For example, a preference of 3 in non-super mode
            // gives 3 whatever the address holds. A missing address gives 0 through orZero.
            val slaMinDuration: Int = when {
                isSuper -> userSession.customerAddress?.serviceLevelSuper?.getSlaMinDuration().orZero()
                preferences.getMinimumDurationShippingCost() != 0 -> preferences.getMinimumDurationShippingCost()
                else -> userSession.customerAddress?.serviceLevel?.getSlaMinDuration().orZero()
            }

            val voucherGimmickRequest = VoucherGimmickRequest(
                source = pasUnitScId.orEmpty(),
                isSuper = isSuper,
                minimumDuration = slaMinDuration,
                showGimmick = true,
            )
            val voucherGimmick = async { promoRepository.getVoucherGimmick(voucherGimmickRequest) }
            val voucherGimmickResult = voucherGimmick.await()
            voucherGimmickContent = voucherGimmickResult.getOrElse { VoucherGimmickContent() }
            when {
                // This return leaves the cart fetch running as a child, and withContext waits for
                // it before returning the failure.
                voucherGimmickResult.isFailure -> return@withContext Result.failure(voucherGimmickResult.exceptionOrNull() ?: Throwable())
            }
        }

        // On failure getOrDefault gives an empty list, so both carts fall back to default models.
        // The failure itself is surfaced just below.
        val cartV1Models = instantCart.await().getOrDefault(emptyList())
        val cartInstant: CartV1ItemDataModel = cartV1Models.firstOrNull { it.cartType == CartType.INSTANT.name } ?: CartV1ItemDataModel()
        val cartSuper: CartV1ItemDataModel = cartV1Models.firstOrNull { it.cartType == CartType.SUPER.name } ?: CartV1ItemDataModel()

        when {
            // Awaiting an already completed Deferred again returns the same Result without
            // refetching.
            instantCart.await().isFailure -> return@withContext Result.failure(instantCart.await().exceptionOrNull() ?: Throwable())
        }

        // Not-processed items count too. For example, 2 cart items, 1 loyalty item and 1
        // not-processed item give 4.
        val instantTotalItem = cartInstant.cartItems.size +
            cartInstant.loyaltyItems.size +
            cartInstant.loyaltySpecialItems.size +
            cartInstant.notProcessedCartItems.size +
            cartInstant.notProcessedLoyaltyItems.size

        val superTotalItem = cartSuper.cartItems.size +
            cartSuper.loyaltyItems.size +
            cartSuper.loyaltySpecialItems.size +
            cartSuper.notProcessedCartItems.size +
            cartSuper.notProcessedLoyaltyItems.size

        // The grand total is simply the two per-cart counts added together.
        Result.success(
            CartSummary(
                totalCartItem = (superTotalItem + instantTotalItem),
                instantTotalItem = instantTotalItem,
                superTotalItem = superTotalItem,
                instantCart = cartInstant,
                superCart = cartSuper,
                voucherGimmick = voucherGimmickContent ?: VoucherGimmickContent(),
            )
        )
    }
}
