/*
 * Shared singleton supplier that returns, on each call, whatever SdkUtils.logError yields for an
 * empty argument.
 */
package com.fendavel.shop.feature.payment.view.activity

import app.util.SdkUtils

class EmptyStringSupplier : Function0<String?> {
    companion object {
        val INSTANCE = EmptyStringSupplier()
    }

    override fun invoke(): String? {
        return SdkUtils.logError("")
    }
}
