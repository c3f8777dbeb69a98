/*
 * Bundles a dispatcher and the e-wallet API that XenditBalanceLoop calls through.
 */
package app.payment.card

import kotlinx.coroutines.CoroutineDispatcher
import app.payment.XenditEWalletApi

class XenditBalanceUseCase(
    val ioDispatcher: CoroutineDispatcher,
    val xenditEWalletRepository: XenditEWalletApi,
)
