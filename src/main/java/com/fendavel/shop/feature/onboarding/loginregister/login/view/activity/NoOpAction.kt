/*
 * A callback that does nothing; it fills the update banner's dismiss action.
 */
package com.fendavel.shop.feature.onboarding.loginregister.login.view.activity

object NoOpAction: () -> Unit {
    override fun invoke(): Unit = Unit
}
