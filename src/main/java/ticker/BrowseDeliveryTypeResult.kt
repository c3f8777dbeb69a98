/*
 * Pairs a delivery title with its type items; the no-argument constructor gives an empty title and
 * two fixed types.
 */
package ticker

import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem

data class BrowseDeliveryTypeResult(
    val deliveryTitle: String,
    val deliveryList: List<DeliveryTypesItem>
) {
  constructor() : this("",
    listOf(
      DeliveryTypesItem(label = "INSTANT", locationType = "HUB"),
      DeliveryTypesItem(label = "SUPER", locationType = "MEGAHUB")
    )
  )
}
