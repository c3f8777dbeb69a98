/*
 * Tab-selection callback that forwards the chosen index to the view model's
 * updateSelectedSpecialTab.
 */
package com.fendavel.shop.feature.loyalty.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.loyalty5.LoyaltyViewModel
import app.loyalty5.updateSelectedSpecialTab

internal class LoyaltyTabUpdate(
    private val loyaltyViewModel: LoyaltyViewModel
) : Function1<Int, Unit> {
    override fun invoke(selectedIndex: Int) {
        val vm = loyaltyViewModel
        // The update runs in viewModelScope, so invoke returns at once and the work is cancelled
        // if the view model is cleared.
        vm.viewModelScope.launch { vm.updateSelectedSpecialTab(selectedIndex) }
    }
}
