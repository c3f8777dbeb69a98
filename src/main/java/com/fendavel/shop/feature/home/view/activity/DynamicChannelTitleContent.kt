package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.Composable
import app.activitysheet.SearchBar

@Composable
fun DynamicChannelTitleContent(
    activity: DynamicChannelActivity
) {
    // A missing extras bundle or a missing title key shows an empty title.
    val title = activity.intent.extras?.getString("title")
    SearchBar(
        title = title.orEmpty(),
        maxLines = 2,
        onBackClick = OnBackPressedAction(activity)
    )
}
