/*
 * Shows the search by setting the shared visibility state to true. It then asks the activity's
 * ViewModel to hide the variant bottom sheet.
 */
package com.fendavel.shop.feature.search.view.presentation

import app.routing.launchFlowCollection
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

class ShowSearchLambda(
    private val activity: SearchProductActivity,
    private val visible: MutableState<Boolean>
) : () -> Unit { // kotlin.jvm.functions.Function0

    override operator fun invoke() {
        visible.value = true
        val viewModel = activity.productViewModel
        viewModel.hideBottomSheetVariant()
    }
}
