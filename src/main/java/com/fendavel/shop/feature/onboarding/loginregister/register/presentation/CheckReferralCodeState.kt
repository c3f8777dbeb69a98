/*
 * The referral check is either not run, running, passed, or failed with a message.
 */
package com.fendavel.shop.feature.onboarding.loginregister.register.presentation

import com.fendavel.shop.data.campaign.network.model.response.CheckReferralCodeResponse

/**
 * Result of the register screen's referral-code check.
 */
sealed class CheckReferralCodeState {
    object Initial : CheckReferralCodeState()
    object Loading : CheckReferralCodeState()
    /**
     * Keeps the code that was checked next to the backend response.
     */
    data class Success(val referralCode: String, val response: CheckReferralCodeResponse) : CheckReferralCodeState()
    data class Failed(val message: String) : CheckReferralCodeState()
}
