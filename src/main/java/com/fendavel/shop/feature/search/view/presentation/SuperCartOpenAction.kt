/*
 * Opens the cart through the navigation host with a boolean ref. The ref is set true, and the
 * super navigation preference is set, only while the product view model's loading flow is true.
 */
package com.fendavel.shop.feature.search.view.presentation

import kotlin.jvm.internal.Ref

import app.navigation2.NavigationHost
import app.search.OpenCartAction

class SuperCartOpenAction(
    private val activity: SearchProductActivity,
): () -> Unit {
    override fun invoke() {
        with (activity) {
            // The ref starts as false, so the cart opens without the super-detail mark unless
            // loading is in progress.
            val cartFromSuperProductDetail = Ref.BooleanRef()

            if (productViewModel.isLoadingFlow.value) {
                productViewModel.appPreference.setSuperNavigation(true)
                cartFromSuperProductDetail.element = true
            }

            koinLazy.value.navigate(
                NavigationHost::class,
                OpenCartAction(this, cartFromSuperProductDetail)
            )
        }
    }
}
