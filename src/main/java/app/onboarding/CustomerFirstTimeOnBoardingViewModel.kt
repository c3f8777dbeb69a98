/*
 * Loads the onboarding stories once, when the view model is created, and exposes them through
 * loginStories, which starts empty. A successful repository result is mapped to dynamic stories,
 * with missing texts and image URLs replaced by empty strings. A failed result yields three fixed
 * offline stories built from app resources. The chosen list is written to loginStories from a
 * coroutine on viewModelScope after getLoginStories returns.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.analytics.events.CollectiveAnalyticsWrapper
import app.campaign.api.CampaignConfigApi
import app.dispatchers.BaseDispatchers
import app.story.StoryContent
import app.base.BaseViewModel
import com.fendavel.shop.R
import kotlinx.coroutines.launch

public class CustomerFirstTimeOnBoardingViewModel(
    val baseDispatcher: BaseDispatchers,
    val onBoardingRepository: CampaignConfigApi,
    val onBoardingAnalytics: CollectiveAnalyticsWrapper
) : BaseViewModel(baseDispatcher.main()) {
    /**
     * Holds an empty list until the coroutine launched in init assigns either the dynamic or the
     * offline list.
     */
    val loginStories: MutableState<List<StoryContent>> =
        mutableStateOf(emptyList())

    init {
        viewModelScope.launch {
            val result = onBoardingRepository.getLoginStories()
            val stories =
                if (result.isSuccess) {
                    // Guarded by isSuccess, so getOrThrow is called only on a successful result.
                    val response = result.getOrThrow()
                    // Each response story becomes one DynamicStory in the same order. A null URL
                    // or text becomes an empty string, so the story is kept rather than dropped.
                    val dynamicStories = response.stories.map { storyResponse ->
                        StoryContent.DynamicStory(
                            id = storyResponse.id,
                            bgImageUrl = storyResponse.backgroundImageUrl ?: "",
                            imageUrl = storyResponse.illustrationImageUrl ?: "",
                            title = storyResponse.titleText ?: "",
                            subTitle = storyResponse.subtitleText ?: ""
                        )
                    }
                    dynamicStories
                } else {
                    // Fallback stories shown when the remote stories can't be loaded
                    val offlineStories = listOf(
                        StoryContent.OfflineStory(
                            bgImageRes = R.drawable.background_onboarding_1,
                            imageRes = R.drawable.illustration_onboarding_1,
                            textRes = R.string.discount_20_percent,
                            subTextRes = R.string.for_twice_time_first_buying
                        ),
                        StoryContent.OfflineStory(
                            bgImageRes = R.drawable.background_onboarding_2,
                            imageRes = R.drawable.illustration_onboarding_2,
                            textRes = R.string.thousands_product_selected,
                            subTextRes = null
                        ),
                        StoryContent.OfflineStory(
                            bgImageRes = R.drawable.background_onboarding_3,
                            imageRes = R.drawable.illustration_onboarding_3,
                            textRes = R.string.ready_24_7,
                            subTextRes = R.string.according_to_applicable_regulations
                        )
                    )
                    offlineStories
                }
            var storyList = stories as List<StoryContent>
            this@CustomerFirstTimeOnBoardingViewModel.loginStories.value = storyList
        }
        // Called while init runs, without waiting for the story coroutine, and its return value is
        // not used.
        onBoardingRepository.isFeatureEnabled()
    }
}
