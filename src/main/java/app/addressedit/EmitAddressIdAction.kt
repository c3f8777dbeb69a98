/*
 * Passes the stored address's id, turned into a string, to the callback when invoked.
 */
package app.addressedit

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

/**
 * Emits address id
 * */
class EmitAddressIdAction(
    private val callback: (String) -> Unit,
    private val model: CustomerAddressDataModel
) : () -> Unit {
    override fun invoke() {
        callback.invoke(model.id.toString())
    }
}
