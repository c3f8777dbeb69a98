/*
 * Referral sharing state: loading, empty, or the loaded referral data, with no failure case.
 */
package app.state.results

import com.fendavel.shop.data.orderdata.model.ShareReferralDataModel

sealed class ShareReferralState{
    object Loading : ShareReferralState()
    object Empty : ShareReferralState()
    class Success(val shareReferralDataModel: ShareReferralDataModel) : ShareReferralState()
}
