/*
 * Sets the loading state to true, then starts a similar-products load job in the view model's
 * scope with null as its second argument, so the flag is already set when the job begins.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import coroutine.launchJob
import viewmodel.LoadSimilarProductsJob

class SimilarProductLoadHandler(
    val activity: SimilarProductActivity,
    val loadingState: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        loadingState.value = true
        val viewModel = activity.viewModel
        launchJob(viewModel.viewModelScope, LoadSimilarProductsJob(viewModel, null))
    }

}
