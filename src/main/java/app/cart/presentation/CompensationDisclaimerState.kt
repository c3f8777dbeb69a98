/*
 * The load states of a compensation disclaimer: still loading, loaded with its disclaimer data
 * model, or failed, the last built from a string.
 */
package app.cart.presentation

import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel

internal sealed class CompensationDisclaimerState {
    object Loading : CompensationDisclaimerState()
    data class Success(
        val compensationDisclaimerDataModel: CompensationDisclaimerDataModel
    ) : CompensationDisclaimerState()

    class Failure(s: String) : CompensationDisclaimerState()
}
