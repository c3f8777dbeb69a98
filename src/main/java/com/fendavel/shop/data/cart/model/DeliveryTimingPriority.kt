/*
 * Defines three delivery timing choices, each paired with the string constant in timingPriority.
 * Each one overrides toString to return a short readable name in place of the data-object default.
 */
package com.fendavel.shop.data.cart.model

sealed class DeliveryTimingPriority(val timingPriority: String) {
    data object Standard : DeliveryTimingPriority(
        timingPriority = "TIMING_PRIORITY_STANDARD",
    ) {
        override fun toString(): String = "Standard"
    }

    data object Priority : DeliveryTimingPriority(
        timingPriority = "TIMING_PRIORITY_PRIORITY",
    ) {
        override fun toString(): String = "Priority"
    }

    data object Scheduled : DeliveryTimingPriority(
        timingPriority = "TIMING_PRIORITY_SCHEDULED",
    ) {
        override fun toString(): String = "Scheduled"
    }
}
