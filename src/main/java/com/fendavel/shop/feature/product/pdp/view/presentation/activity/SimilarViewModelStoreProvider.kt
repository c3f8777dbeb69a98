/*
 * Supplies the activity's ViewModelStore to a ViewModelLazy, tying the view model to that
 * activity's store.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SimilarViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
