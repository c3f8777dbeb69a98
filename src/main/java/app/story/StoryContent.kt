/*
 * Models one onboarding story page as one of two cases. DynamicStory holds an id, image URLs and
 * texts, while OfflineStory holds drawable and string resource ids, so a when over the sealed
 * class needs only these two branches.
 */
package app.story

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A page of the onboarding stories: from the backend, or bundled with the app. */
sealed class StoryContent {
    data class DynamicStory(
        val id: Int,
        val bgImageUrl: String,
        val imageUrl: String,
        val title: String,
        val subTitle: String,
    ) : StoryContent() {
        val titleText get() = title
        val subTitleText get() = subTitle
    }

    data class OfflineStory(
        @DrawableRes val bgImageRes: Int,
        @DrawableRes val imageRes: Int,
        @StringRes val textRes: Int,
        @StringRes val subTextRes: Int?,
    ) : StoryContent() {
        val backgroundImageId get() = imageRes
        val titleTextId get() = textRes
        /**
         * Null when the page has no subtitle resource.
         */
        val subTitleTextId get() = subTextRes
    }
}
