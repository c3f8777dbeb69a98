/*
 * Holds one customer address payload as a tree of immutable data classes. The outer wrapper
 * carries an AddressData, which nests location entries, a service level, display info for the
 * homepage and cart, a flag, a message and a kitchen location. Every property is nullable, so
 * readers must handle null at each level. Nested types with defaults for every property can be
 * built with no arguments, while AddressData and Location need every argument passed.
 */
package com.fendavel.shop.data.customer.network.model.response

/**
 * The single addressData may be null, so callers check it before reading any address field.
 */
data class CustomerAddressV3Response(
    val addressData: AddressData?
) {
    data class AddressData(
        val id: Int?,
        val customerId: String?,
        val fullName: String?,
        val phoneNumber: String?,
        val address: String?,
        val latitude: String?,
        val longitude: String?,
        val subDistrict: String?,
        val district: String?,
        val city: String?,
        val province: String?,
        val zip: String?,
        val labelAddress: String?,
        val shippingInstruction: String?,
        val shippingInfo: String?,
        val placeName: String?,
        val description: String?,
        val defaultAddress: Boolean?,
        val active: Boolean?,
        val locations: List<Location>?,
        val serviceLevel: ServiceLevel?,
        val info: Info?,
        val addressFlag: AddressFlagResponse?,
        val message: MessageResponse?,
        val kitchenLocation: KitchenLocation?
    ) {
        data class AddressFlagResponse(
            val id: Int? = null,
            val name: String? = null,
            val icon: String? = null,
            val customLabel: String? = null
        )
        /**
         * Defaults are empty strings, an empty list and fresh default instances rather than null,
         * so Info() yields a blank but fully populated object; null is still possible when passed
         * explicitly.
         */
        data class Info(
            val description: String? = "",
            val targetUrl: List<String>? = emptyList(),
            val icon: String? = "",
            val homepage: Homepage? = Homepage(),
            val cart: CartInfo? = CartInfo(),
        ) {
            data class Homepage(
                val title: TextWithIcon? = TextWithIcon(),
                val prefix: TextWithIcon? = TextWithIcon(),
                val additionalInfo: TextWithIcon? = TextWithIcon()
            ) {
                /**
                 * One shape is reused for title, prefix and additionalInfo, each defaulting to
                 * blank text, formatting and icon.
                 */
                data class TextWithIcon(
                    val text: String? = "",
                    val formatting: Formatting? = Formatting(),
                    val icon: Icon? = Icon()
                ) {
                    data class Formatting(
                        val color: String? = "",
                        val fontSize: String? = ""
                    )

                    data class Icon(
                        val url: String? = "",
                        val position: String? = ""
                    )
                }
            }

            /**
             * Three close reasons share the title and content shape, each defaulting to a
             * CloseReason with empty strings.
             */
            data class CartInfo(
                val closeReason: CloseReason? = CloseReason(),
                val closeReasonSuper: CloseReason? = CloseReason(),
                val closeReasonKitchen: CloseReason? = CloseReason(),
            ){
                data class CloseReason(
                    val title: String? = "",
                    val content: String? = ""
                )
            }
        }

        /**
         * Every default here is null, so a no-argument KitchenLocation carries no values at all.
         */
        data class KitchenLocation(
            val isTypeVm: Boolean? = null,
            val type: String? = null,
            val status: Boolean? = null,
            val id: Int? = null,
            val quadrantId: String? = null,
            val detailName: String? = null,
            val openTime: String? = null
        )

        /**
         * Constructing a Location needs all five values, though each may be null.
         */
        data class Location(
            val id: Int?,
            val status: Boolean?,
            val open: String?,
            val isTypeVm: Boolean?,
            val type: String?
        )

        data class MessageResponse(
            val level: String? = null,
            val content: String? = null
        )

        /**
         * ServiceLevel() holds id and durations of zero and an empty name, not null.
         */
        data class ServiceLevel(
            val id: Int? = 0,
            val name: String? = "",
            val minDuration: Int? = 0,
            val maxDuration: Int? = 0,
            val totalDuration: Int? = 0
        )
    }
}
