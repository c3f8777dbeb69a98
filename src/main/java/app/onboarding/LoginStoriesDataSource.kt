package app.onboarding

import com.fendavel.shop.data.campaign.network.service.OnBoardingService

/** Where the onboarding's login stories come from: the backend's onboarding service. */
class LoginStoriesDataSource(val service: OnBoardingService)
