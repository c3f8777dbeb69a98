/*
 * Visibility callback that, when given false, starts a similar-products load job in the view
 * model's scope, calls onConfirm and then sets the loading state to true. When given true it does
 * nothing.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import coroutine.launchJob
import viewmodel.LoadSimilarProductsJob

class SimilarProductVisibilityHandler(
    val activity: SimilarProductActivity,
    val onConfirm: () -> Unit,
    val loadingState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {

        // Unlike SimilarProductLoadHandler, this sets the loading flag only after the job is
        // launched and onConfirm has run.
        if (!isVisible) {
            val viewModel = activity.viewModel
            launchJob(viewModel.viewModelScope, LoadSimilarProductsJob(viewModel, null))
            onConfirm()
            loadingState.value = true
        }
    }

}
