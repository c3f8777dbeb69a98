/*
 * Stores saved timing choices per order type, keyed by names passed through resolveType so that
 * old and new type names share one entry. Updater edits a copy of the map through per-field
 * setters, and build wraps that copy in a new SavedOrderTiming, leaving the source unchanged.
 */
package com.fendavel.shop.data.orderdata.model

import com.fendavel.shop.data.cart.model.CartOrderType

data class SavedOrderTiming(
    val timings: Map<String, SavedTiming> = HashMap(),
) {

    companion object {
        // Kitchen and Super timings are stored under their newer order types
        fun resolveType(type: String): String {
            // Only Kitchen and Super are renamed; every other type keeps its own enum name.
            val orderType = CartOrderType.fromCartType(type)
            return when (orderType) {
                CartOrderType.Kitchen -> CartOrderType.InstantKitchen.name
                CartOrderType.Super -> CartOrderType.SuperV2.name
                else -> orderType.name
            }
        }
    }

    /**
     * Each setter changes one field of one type's entry.
     */
    class Updater(
        private val data: SavedOrderTiming,
    ) {
        /**
         * toMutableMap copies the map, so the setters never write into data.timings.
         */
        private val _data = data.timings.toMutableMap()

        fun setSelected(type: String, selected: OrderCalculateV2DataModel.TimingOptions) {
            // A type that resolves to Kitchen edits the same entry as InstantKitchen.
            val mType = resolveType(type)
            val current = _data[mType]
            // A missing entry starts from defaults; an existing one is copied so its other fields
            // survive.
            val updated = when (current) {
                null -> SavedTiming(
                    type = mType,
                    selected = selected,
                )

                else -> current.copy(
                    selected = selected
                )
            }
            _data[mType] = updated
        }

        fun setSchedule(type: String, list: ArrayList<OrderCalculateV2DataModel.TimingOptions>) {
            val mType = resolveType(type)
            val current = _data[mType]
            val updated = when (current) {
                null -> SavedTiming(
                    type = mType,
                    schedule = list,
                )

                else -> current.copy(
                    schedule = list
                )
            }
            _data[mType] = updated
        }

        /**
         * Uses the same create-or-copy pattern as setSelected, for defaultPriority.
         */
        fun setDefaultPriority(type: String, priority: String) {
            val mType = resolveType(type)
            val current = _data[mType]
            val updated = when (current) {
                null -> SavedTiming(
                    type = mType,
                    defaultPriority = priority,
                )

                else -> current.copy(
                    defaultPriority = priority
                )
            }
            _data[mType] = updated
        }

        fun setDayList(type: String, set: Set<String>) {
            val mType = resolveType(type)
            val current = _data[mType]
            val updated = when (current) {
                null -> SavedTiming(
                    type = mType,
                    dayList = set,
                )

                else -> current.copy(
                    dayList = set
                )
            }
            _data[mType] = updated
        }

        /**
         * Call this after the setters; the result holds the edited map.
         */
        fun build() = SavedOrderTiming(
            timings = _data
        )
    }
}
