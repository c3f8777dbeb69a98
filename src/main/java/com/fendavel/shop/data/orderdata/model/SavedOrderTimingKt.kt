/*
 * Looks up the timing for the resolved type, or returns a default SavedTiming when none is saved.
 */
package com.fendavel.shop.data.orderdata.model

fun SavedOrderTiming.getTiming(type: String): SavedTiming {
    return timings[SavedOrderTiming.resolveType(type)] ?: SavedTiming()
}
