/*
 * Pairs a customer address with a flag saying whether it is precise.
 */
package app.galdatro.saveaddress

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

data class UseThisLocationDataModel(
    val addressPrecise: Boolean,
    val addressDataModel: CustomerAddressDataModel
)
