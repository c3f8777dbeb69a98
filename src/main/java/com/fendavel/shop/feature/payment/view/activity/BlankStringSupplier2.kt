/*
 * Each invocation returns SdkUtils.rememberMutableState seeded with an empty string.
 */
package com.fendavel.shop.feature.payment.view.activity

import app.util.SdkUtils

internal object BlankStringSupplier2 : Function0<Any?> {
  override fun invoke(): Any? = SdkUtils.rememberMutableState("")
}
