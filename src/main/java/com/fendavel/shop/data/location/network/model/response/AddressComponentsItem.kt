/*
 * Unannotated address part, plus type tags that name which address level a component holds.
 */
package com.fendavel.shop.data.location.network.model.response

data class AddressComponentsItem(
  val types: List<String> = listOf(),
  val shortName: String = "",
  val longName: String = ""
) {
  /**
   * The administrative levels run from province at level 1 down to sub-district at level 4, so a
   * higher number means a smaller area.
   */
  companion object {

    const val TypePointOfInterest = "point_of_interest"
    const val TypeSubDistrict = "administrative_area_level_4"
    const val TypeDistrict = "administrative_area_level_3"
    const val TypeCity = "administrative_area_level_2"
    const val TypeProvince = "administrative_area_level_1"
    const val TypePostalCode = "postal_code"
    const val TypeRoute = "route"
  }
}
