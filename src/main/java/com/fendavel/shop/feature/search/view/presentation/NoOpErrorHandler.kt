/*
 * Error callback that discards every Throwable it receives.
 */
package com.fendavel.shop.feature.search.view.presentation

object NoOpErrorHandler : (Throwable) -> Unit { // kotlin.jvm.functions.Function1

    override fun invoke(error: Throwable) {
    }
}
