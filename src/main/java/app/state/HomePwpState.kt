/*
 * Home offer state: loading, empty, a ready UI model, or a failure message.
 */
package app.state

import app.customer.address.HomePwpUiModel

sealed class HomePwpState {
    object Loading : HomePwpState()
    object Empty : HomePwpState()
    data class Success(val homePwpUiModel: HomePwpUiModel) : HomePwpState()
    data class Fail(val message: String) : HomePwpState()
}
