/*
 * Shows the search bar with the launching intent's title extra, which is empty when the extras or
 * the key are absent. A click goes back.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.Composable
import app.activitysheet.SearchBar

@Composable
fun DynamicChannelTitleContent(
    activity: DynamicChannelActivity
) {
    val title = activity.intent.extras?.getString("title")
    SearchBar(
        text = title.orEmpty(),
        onClick = OnBackPressedAction(activity)
    )
}
