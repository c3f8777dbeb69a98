/*
 * Hands the address captured at construction to the callback each time it is invoked, with no
 * changes.
 */
package app.addressedit

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

/**
 * Invokes callback with stored address
 * */
class InvokeWithAddressAction(
    private val callback: (CustomerAddressDataModel) -> Unit,
    private val model: CustomerAddressDataModel
) : () -> Unit {
    override fun invoke() {
        callback.invoke(model)
    }
}
