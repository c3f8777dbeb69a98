package com.fendavel.shop.data.cart.model

import util.millisToMinute

data class DeliveryListItemModel(
    val timingId: Int = 0,
    val maxArriveAt: Long = 0L,
    val isEnable: Boolean = false,
    val openTime: Long = 0L,
    val closeTime: Long = 0L,
    val timingType: String = "",
    val minArriveAt: Long = 0L,
    val timingDay: String = "",
    val hasPassCutoff: Boolean = false,
    val deliveryFeeFinal: Int = 0,
    val deliveryFeeNormal: Int = 0,
    val deliveryFeeDiscount: Int = 0,
    val timingName: String = "",
    val timingDesc: String = "",
    val minimumDuration: Int = 0
) {
    /**
     * Joins the open and close times, each passed through millisToMinute, as "open-close".
     */
    val timingRange: String get() = "${openTime.millisToMinute()}-${closeTime.millisToMinute()}"
    /**
     * Gives timingId only for a DURATION slot, else 0; the scheduled id mirrors this, so at most
     * one is non-zero.
     */
    val durationTimingId: Int get() = if (timingType == ScheduleTimingType.DURATION) this.timingId else 0
    val scheduledTimingId: Int get() = if (timingType == ScheduleTimingType.SCHEDULED) this.timingId else 0
    val isScheduled: Boolean get() = timingType == ScheduleTimingType.SCHEDULED
    /** A slot's time of day, as the schedule picker lists it (its description, e.g. "10:00-12:00"). */
    val timingTime: String get() = timingDesc
    /** A slot that can no longer be chosen: disabled, or past its cut-off. */
    val isInactive: Boolean get() = !isEnable || hasPassCutoff

    /**
     * Any other timingType string makes both typed ids 0 and isScheduled false.
     */
    object ScheduleTimingType {
        const val SCHEDULED = "SCHEDULED"
        const val DURATION = "DURATION"
    }
}
