/*
 * Draws the activation result for the captured model and amount with the current item list, then
 * adds ClearAction below it while the loading state is true; both states are read again on every
 * invocation.
 */
package app.payment.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.activitysheet.ClearAction
import app.collections.asImmutable
import app.payment.model.PaymentTypeUiItem
import com.fendavel.shop.feature.payment.model.ActivationResultContentModel

/**
 * Renders the activation result screen, followed by ClearAction while loading.
 */
class ActivationResultContent(
    private val activationResult: ActivationResultContentModel,
    private val amount: Double,
    private val changedFlags: Int,
    private val isLoadingState: State<Boolean>,
    private val itemsState: MutableState<List<PaymentTypeUiItem>>,
) : ComposableFun {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skips only when the masked changed bits equal 2 and the composer reports skipping,
        // leaving the previous output in place.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags passed on are rebuilt from changedFlags; for example, 0x10 shifted right
            // by 3 gives 2, and shifted left by 6 it masks to 0, so 2 is passed.
            showActivationResult(
                activationResult,
                itemsState.value.asImmutable(),
                amount,
                null,
                composer,
                (changedFlags shr 3 and 0xe) or (changedFlags shl 6 and 0x380),
                8,
            )
            if (isLoadingState.value) {
                ClearAction(null, composer, 0, 1)
            }
        }
    }
}
