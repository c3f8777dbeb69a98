/*
 * Ticker disclaimer settings, which by default are disabled with empty text.
 */
package com.fendavel.shop.feature.galdatro.domain.model

data class TickerDisclaimerModel(
	val enabled: Boolean = false,
	val disclaimerText: String = ""
)
