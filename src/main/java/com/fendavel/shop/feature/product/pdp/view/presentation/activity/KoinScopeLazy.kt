/*
 * Resolves a PortalNavigator from Koin through the held component; it serves as a lazy
 * initializer, so this runs once.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import portal.PortalNavigator

class KoinScopeLazy(private val callback: ComponentCallbacks) : Function0<PortalNavigator> {
    override fun invoke(): PortalNavigator {
        return callback.get()
    }
}
