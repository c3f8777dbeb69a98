/*
 * Wraps an e-wallet service so each call returns a Result instead of throwing, with runCatching
 * capturing any exception from the request or its mapping. Each method fixes its own channel code,
 * ID_SHOPEEPAY or ID_OVO, so callers choose the wallet by choosing the method. Link calls build
 * their model from the response's optional linkData, using empty strings when it or its fields are
 * null. Balance and unlink calls use toDataModel instead.
 */
package payment.card.repository

import app.network.base.BaseRepository
import app.payment.XenditEWalletApi
import com.fendavel.shop.data.payment.model.LinkOvoStatusDataModel
import com.fendavel.shop.data.payment.model.XenditEWalletBalanceDataModel
import com.fendavel.shop.data.payment.model.XenditEWalletLinkDataModel
import com.fendavel.shop.data.payment.model.XenditEWalletUnlinkDataModel
import com.fendavel.shop.data.payment.network.model.param.LinkedEWalletParam
import com.fendavel.shop.data.payment.network.model.param.XenditEWalletParam
import com.fendavel.shop.data.payment.network.model.response.toDataModel
import com.fendavel.shop.data.payment.network.service.XenditEWalletService

class XenditEWalletRepositoryImpl(
    private val service: XenditEWalletService
) : BaseRepository(), XenditEWalletApi {

    override suspend fun fetchEWalletBalance(): Result<XenditEWalletBalanceDataModel> {
        return runCatching {
            service.fetchXenditEWalletBalance("ID_SHOPEEPAY").toDataModel()
        }
    }

    /**
     * Sends the same balance request as fetchEWalletBalance, but for the OVO channel.
     */
    override suspend fun getEWalletBalance(): Result<XenditEWalletBalanceDataModel> {
        return runCatching {
            service.fetchXenditEWalletBalance("ID_OVO").toDataModel()
        }
    }

    override suspend fun unlinkEWallet(): Result<XenditEWalletUnlinkDataModel> {
        return runCatching {
            // Only channelCode is named, so the identifier takes the parameter's default value.
            service.unlinkXenditEWalletAccount(XenditEWalletParam(channelCode = "ID_OVO"))
                .toDataModel()
        }
    }

    override suspend fun linkEWallet(identifier: String): Result<XenditEWalletLinkDataModel> {
        return runCatching {
            service.linkXenditEWalletAccount(
                XenditEWalletParam(identifier, "ID_SHOPEEPAY")
            ).run {
                XenditEWalletLinkDataModel(linkData?.authorizerUrl.orEmpty(), linkData?.status.orEmpty())
            }
        }
    }

    override suspend fun unlinkEWalletAccount(): Result<XenditEWalletUnlinkDataModel> {
        return runCatching {
            service.unlinkXenditEWalletAccount(XenditEWalletParam(channelCode = "ID_SHOPEEPAY"))
                .toDataModel()
        }
    }

    /**
     * Sends a link request for OVO using the mobile number, and a null number goes out as an empty
     * string.
     */
    override suspend fun getLinkOvoStatus(param: LinkedEWalletParam): Result<LinkOvoStatusDataModel> {
        return runCatching {
            service.linkXenditEWalletAccount(
                XenditEWalletParam(param.ovoMobileNumber.orEmpty(), "ID_OVO")
            ).run {
                LinkOvoStatusDataModel(
                    authorizerUrl = linkData?.authorizerUrl.orEmpty(),
                    status = linkData?.status.orEmpty()
                )
            }
        }
    }

}
