package com.fendavel.shop.feature.galdatro.module.bottomsheet

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

/** The pin-precision sheet: nothing yet, hidden, or asking about the pinned [model]. */
sealed class PrecisionSheetState {
    object Idle : PrecisionSheetState()
    object Hidden : PrecisionSheetState()
    data class Submit(val model: CustomerAddressDataModel) : PrecisionSheetState()
}
