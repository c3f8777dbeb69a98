/*
 * Gives ViewModelLazy the activity's own view model store when the view model is first resolved.
 */
package com.fendavel.shop.feature.order.presentation.refund

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
