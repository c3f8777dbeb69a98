/*
 * Wraps a delivery-type callback in a named Function1 class; each invoke forwards the selected
 * item to it unchanged.
 */
package app.home

import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem

class DeliveryTypeSelectHandler(private val onItemSelected: (DeliveryTypesItem) -> Unit) : Function1<DeliveryTypesItem, Unit> {
    override fun invoke(deliveryType: DeliveryTypesItem) {
        onItemSelected(deliveryType)
    }
}
