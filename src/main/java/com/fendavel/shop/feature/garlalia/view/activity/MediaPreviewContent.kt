/*
 * Composable that paints the activity's themed background, then shows the media with error and
 * exit handlers built from that activity.
 */
package com.fendavel.shop.feature.garlalia.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun MediaPreviewContent(
    activity: MediaPreviewActivity,
    url: String,
    title: String,
) {
    activity.showThemedBackground()
    // Keyed on activity, so each handler survives recomposition and is rebuilt only for a new
    // activity.
    val onError = remember(activity) { MediaLoadErrorHandler(activity) }
    val onExit = remember(activity) { CloseActivityAction(activity) }
    activity.showMediaContent(url, title, onError, onExit)
}
