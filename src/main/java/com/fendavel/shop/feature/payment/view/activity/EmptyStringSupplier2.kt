/*
 * Supplies SdkUtils.rememberMutableState started with an empty string, typed as Any? so callers
 * must cast it.
 */
package com.fendavel.shop.feature.payment.view.activity

import app.util.SdkUtils

object EmptyStringSupplier2 : Function0<Any?> {
    override fun invoke(): Any? = SdkUtils.rememberMutableState("")
}
