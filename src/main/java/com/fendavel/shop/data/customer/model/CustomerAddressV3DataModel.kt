/*
 * Holds one customer address record in which every field defaults to an empty string, zero, false,
 * an empty list or a default nested object, so a record built with no arguments is complete.
 * AddressData nests the display texts, cart close reasons, a message, an address flag, a kitchen
 * location, a service level and a list of locations. Two helpers scan that list in order and pick
 * an id by matching each entry's type string against LocationType values.
 */
package com.fendavel.shop.data.customer.model

/**
 * Wrapper with one AddressData; the no-argument form holds an all-default address.
 */
data class CustomerAddressV3DataModel(
    val addressData: AddressData = AddressData()
) {
    /**
     * Coordinates and zip are kept as strings, so any numeric use needs conversion by the caller.
     */
    data class AddressData(
        val id: Int = 0,
        val customerId: String = "",
        val fullName: String = "",
        val phoneNumber: String = "",
        val address: String = "",
        val latitude: String = "",
        val longitude: String = "",
        val subDistrict: String = "",
        val district: String = "",
        val city: String = "",
        val province: String = "",
        val zip: String = "",
        val labelAddress: String = "",
        val shippingInstruction: String = "",
        val shippingInfo: String = "",
        val placeName: String = "",
        val description: String = "",
        val defaultAddress: Boolean = false,
        val active: Boolean = false,
        val locations: List<Location> = listOf(),
        val serviceLevel: ServiceLevel = ServiceLevel(),
        val info: Info = Info(),
        val addressFlag: AddressFlag = AddressFlag(),
        val kitchenLocation: KitchenLocation = KitchenLocation(),
        val message: MessageData = MessageData()
    ) {
        data class Info(
            val description: String = "",
            val targetUrl: List<String> = listOf(),
            val icon: String = "",
            val homepage: Homepage = Homepage(),
            val cartInfo: CartInfo = CartInfo()
        ) {
            data class Homepage(
                val title: TextWithIcon = TextWithIcon(),
                val prefix: TextWithIcon = TextWithIcon(),
                val additionalInfo: TextWithIcon = TextWithIcon()
            ) {
                /**
                 * Color, font size and icon position are plain strings and are not checked or
                 * parsed here.
                 */
                data class TextWithIcon(
                    val text: String = "",
                    val formatting: Formatting = Formatting(),
                    val icon: Icon = Icon()
                ) {
                    data class Formatting(
                        val color: String = "",
                        val fontSize: String = "",
                    )

                    data class Icon(
                        val url: String = "",
                        val position: String = ""
                    )
                }
            }

            /**
             * The three properties share the CloseReason shape of a title and content; each
             * defaults to empty strings.
             */
            data class CartInfo(
                val closeReason: CloseReason = CloseReason(),
                val closeReasonSuper: CloseReason = CloseReason(),
                val closeReasonKitchen: CloseReason = CloseReason()
            ) {
                data class CloseReason(
                    val title: String = "",
                    val content: String = ""
                )
            }
        }

        data class MessageData(
            val level: String = "",
            val content: String = ""
        )

        data class AddressFlag(
            val id: Int = 0,
            val name: String = "",
            val icon: String = "",
            val customLabel: String = ""
        )

        data class KitchenLocation(
            val isTypeVm: Boolean = false,
            val type: String = "",
            val status: Boolean = false,
            val id: Int = 0,
            val quadrantId: String = "",
            val detailName: String = "",
            val openTime: String = ""
        )

        /**
         * The durations are plain ints with no unit stated, and nothing here ties totalDuration to
         * minDuration or maxDuration.
         */
        data class ServiceLevel(
            val id: Int = 0,
            val name: String = "",
            val minDuration: Int = 0,
            val maxDuration: Int = 0,
            val totalDuration: Int = 0
        )

        /**
         * Both this type and KitchenLocation carry isTypeVm and type, but the helpers below read
         * only type.
         */
        data class Location(
            val id: Int = 0,
            val status: Boolean = false,
            val open: String = "",
            val isTypeVm: Boolean = false,
            val type: String = ""
        )

        // Id of the first hub or vending machine location, 0 when there is none.
        fun getFirstHubOrVendingMachineId(): Int {
            /**
             * For locations [MEGAHUBV2 id 7, HUB id 3, VENDING_MACHINE id 5] the result is 3, the
             * first match in list order. An empty list gives 0, which is also what a matching
             * location with id 0 gives.
             */
            return locations.firstOrNull { it.type == LocationType.HUB.value || it.type == LocationType.VENDING_MACHINE.value }?.id ?: 0
        }

        // Id of the first megahub v2 location, 0 when there is none.
        fun getMegahubV2Id(): Int {
            // Hub and vending machine entries are skipped, so the earlier example yields 7.
            return locations.firstOrNull { it.type == LocationType.MEGAHUBV2.value }?.id ?: 0
        }
    }
}
