/*
 * Sealed request states: Idle and Loading carry no data, Result2 exposes an added flag, Fail holds
 * a message.
 */
package app.state

import com.fendavel.shop.data.cart.model.ATCDataModel

sealed class AtcState {
    object Idle : AtcState()
    object Loading : AtcState()
    class Result2(
        atcDataModel: ATCDataModel,
        val added: Boolean,
    ) : AtcState()

    class Fail(val message:String) : AtcState()
}
