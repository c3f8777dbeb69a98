/*
 * Builds a request body that lists loyalty label items, each a location id paired with an order
 * type; both classes offer only value-based equals, hashCode and toString.
 */
package com.fendavel.shop.data.payment.network.model.param

class PaymentChannelLabelRequest(
    private val loyaltyLabel: List<LoyaltyLabelItem>
) {
    class LoyaltyLabelItem(
        private val locationId: Int,
        private val orderType: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoyaltyLabelItem) return false
            if (locationId != other.locationId) return false
            if (orderType != other.orderType) return false
            return true
        }

        override fun hashCode(): Int {
            // Seeds the hash with the raw Int id; locationId 5 with an empty orderType hashes to
            // 31 * 5 + 0 = 155.
            var result = locationId
            result = 31 * result + orderType.hashCode()
            return result
        }

        override fun toString(): String {
            return "LoyaltyLabelItem(locationId=$locationId, orderType=$orderType)"
        }
    }

    override fun toString(): String {
        return "PaymentChannelLabelRequest(loyaltyLabel=$loyaltyLabel)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentChannelLabelRequest) return false
        // Compares the lists element by element in order, using LoyaltyLabelItem.equals, so the
        // same items in another order make a different request.
        if (loyaltyLabel != other.loyaltyLabel) return false
        return true
    }

    override fun hashCode(): Int {
        // Delegates to the list hash, which combines each item's hash in order, so equal requests
        // always hash alike.
        return loyaltyLabel.hashCode()
    }
}
