/*
 * Gives a load's outcome: a CurrentModel on success, a failure message, or empty.
 */
package app.state3

import account.model.CurrentModel

sealed class DataResult {
    data class Success(val data: CurrentModel) : DataResult()
    data class Fail(val message: String) : DataResult()
    object Empty : DataResult()
}
