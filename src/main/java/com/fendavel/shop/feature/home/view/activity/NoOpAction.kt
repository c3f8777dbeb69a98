/*
 * A zero-argument callback that does nothing, shared as a single object instance.
 */
package com.fendavel.shop.feature.home.view.activity

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
