package app.state3

import account.model.DeactivateAccountContentModel

/**
 * Gives a load's outcome: a DeactivateAccountContentModel on success, a failure message, or empty.
 */
sealed class ProductDataResult {
    data class Success(val data: DeactivateAccountContentModel) : ProductDataResult()
    data class Fail(val message: String) : ProductDataResult()
    object Empty : ProductDataResult()
}
