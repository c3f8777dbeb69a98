/*
 * Home content states: Success holds the list of slotting models, Fail an error message.
 */
package app.state

import com.fendavel.shop.data.product.model.HomeSlottingDataModel

sealed class HomeState {
    object Idle : HomeState()
    data class Success(val data: List<HomeSlottingDataModel>) : HomeState()
    data class Fail(val errorMsg: String) : HomeState()
}
