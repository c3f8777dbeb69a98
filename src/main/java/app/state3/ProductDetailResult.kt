package app.state3

import account.model.ReferralModel

/**
 * Gives a result that is a ReferralModel on success, empty, or still loading.
 */
sealed class ProductDetailResult(){
    data class Success(val data: ReferralModel) : ProductDetailResult()
    object Empty : ProductDetailResult()
    object Loading : ProductDetailResult()
}
