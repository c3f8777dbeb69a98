/*
 * Sealed states for a list of tab models, with Success, Loading and Error outcomes.
 */
package app.state

import app.cart.ui5.HomeTabUiModel

sealed class ListState {


    /**
     * The default builds a fresh empty ArrayList per instance.
     */
    data class Success(
        val data: List<HomeTabUiModel> = arrayListOf(),
    ) : ListState()

    object Loading : ListState()

    class Error(
        message: String,
    ) : ListState()

}
