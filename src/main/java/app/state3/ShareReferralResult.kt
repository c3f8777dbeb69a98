package app.state3

import com.fendavel.shop.data.orderdata.model.ShareReferralDataModel

/**
 * Success and Empty are plain classes, so their instances compare by identity, unlike the single
 * Idle object.
 */
sealed class ShareReferralResult {
    class Success(val shareReferralDataModel: ShareReferralDataModel) : ShareReferralResult()
    object Idle : ShareReferralResult()
    class Empty : ShareReferralResult()
}
