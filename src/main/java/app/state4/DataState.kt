/*
 * Flash sale detail state; only Loaded carries the detail UI model.
 */
package app.state4

import product.pdp.FlashSaleDetailUiModel

sealed class DataState {
    class Empty : DataState()
    object Idle : DataState()
    class Loaded(
        val data: FlashSaleDetailUiModel
    ) : DataState()
}
