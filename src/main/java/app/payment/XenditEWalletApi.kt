/*
 * Suspending contract for a linked e-wallet covering balance reads, linking by phone number,
 * unlinking and a link-status query taking a LinkedEWalletParam, each outcome wrapped in a Result.
 * The two balance reads share one result type, as do the two unlink calls, so the signatures alone
 * do not tell them apart.
 */
package app.payment

import com.fendavel.shop.data.payment.model.LinkOvoStatusDataModel
import com.fendavel.shop.data.payment.model.XenditEWalletBalanceDataModel
import com.fendavel.shop.data.payment.model.XenditEWalletLinkDataModel
import com.fendavel.shop.data.payment.model.XenditEWalletUnlinkDataModel
import com.fendavel.shop.data.payment.network.model.param.LinkedEWalletParam

interface XenditEWalletApi {
    suspend fun fetchEWalletBalance(): Result<XenditEWalletBalanceDataModel>

    suspend fun getEWalletBalance(): Result<XenditEWalletBalanceDataModel>

    suspend fun linkEWallet(phoneNumber: String): Result<XenditEWalletLinkDataModel>

    suspend fun unlinkEWallet(): Result<XenditEWalletUnlinkDataModel>

    suspend fun getLinkOvoStatus(param: LinkedEWalletParam): Result<LinkOvoStatusDataModel>

    suspend fun unlinkEWalletAccount(): Result<XenditEWalletUnlinkDataModel>
}
