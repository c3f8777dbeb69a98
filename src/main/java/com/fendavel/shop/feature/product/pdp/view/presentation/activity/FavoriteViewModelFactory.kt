/*
 * Builds, when invoked, a Koin view model factory that creates ProductAnalyticsViewModel inside
 * the activity's Koin scope. It is handed to a ViewModelLazy as its factory producer.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import app.pdp.viewmodel.ProductAnalyticsViewModel

class FavoriteViewModelFactory(
    private val owner: ViewModelStoreOwner,
    val it: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // The scope is looked up here, not in the constructor, so it is resolved only when the
        // lazy view model is first read.
        val scope = it.getKoinScope()
        return getViewModelFactory(owner, ProductAnalyticsViewModel::class, null, null, null, scope)
    }
}
