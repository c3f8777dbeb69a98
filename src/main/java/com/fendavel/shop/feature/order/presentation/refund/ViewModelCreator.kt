/*
 * Supplies a Koin-backed ViewModelProvider.Factory for RequestRefundViewModel, which ViewModelLazy
 * in the refund activity uses.
 */
package com.fendavel.shop.feature.order.presentation.refund

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import app.refund.RequestRefundViewModel

internal class ViewModelCreator(
    private val storeOwner: ViewModelStoreOwner,
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * The opt-in is needed because getKoinScope is marked with KoinInternalApi.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        val scope = activity.getKoinScope()
        // The factory is tied to the activity's Koin scope, and its optional arguments are left
        // null.
        return getViewModelFactory(storeOwner, RequestRefundViewModel::class, null, null, null, scope)
    }
}
