package com.fendavel.shop.feature.payment.view.activity

/**
 * Forwards each received URL to the view model as it is.
 */
internal fun PaymentWebUrlHandler(activity: PaymentWebActivity): (String) -> Unit = { activity.viewModel.setUrl(it) }
