/*
 * Plays a video attachment full screen from an intent url, with its title in a black top bar.
 * onCreate finishes at once when the url is missing or empty; otherwise it renders
 * MediaPreviewContent inside ChatTheme. showMediaContent wires one close callback to the system
 * back button, the top bar back icon and the media controller. It passes an error callback to the
 * video view. The player is a classic Android view tree, a VideoView with a centred ProgressBar
 * over it, hosted through AndroidView.
 */
package com.fendavel.shop.feature.garlalia.view.activity

import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.garlalia.compose.BackAwareMediaController
import app.garlalia.compose.backButtonContent
import app.garlalia.compose.TextContent
import app.garlalia.compose.VideoErrorListener
import app.garlalia.compose.VideoPreparedListener
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import io.getstream.chat.android.compose.ui.theme.ChatTheme

internal class MediaPreviewActivity() : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title") ?: ""
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        setContent {
            ChatTheme {
                MediaPreviewContent(this@MediaPreviewActivity, url, title)
            }
        }
    }

    @Composable
    internal fun showThemedBackground() {
        val systemUiController = rememberSystemUiController()
        val statusBarColor = Color.Black
        val navigationBarColor = Color.Black
        // The colours are set in SideEffect so they apply after each successful composition, not
        // during it.
        SideEffect {
            systemUiController.setStatusBarColor(statusBarColor)
            systemUiController.setNavigationBarColor(navigationBarColor)
        }
    }

    @Composable
    internal fun showMediaContent(url: String, title: String, onError: () -> kotlin.Unit, onClose: () -> kotlin.Unit) {
        // Enabled back handling routes the system back action to onClose instead of the default
        // finish.
        BackHandler(enabled = true, onBack = onClose)
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                showTopBar(title = title, onBack = onClose)
            },
            backgroundColor = Color.Black
        ) {
            showVideoPlayer(url = url, onBackPressed = onClose, onFailure = onError)
        }
    }

    @Composable
    private fun showTopBar(title: String, onBack: () -> kotlin.Unit = {}) {
        TopAppBar(title = {
            TextContent(text = title)()
        }, navigationIcon = {
            backButtonContent(onBack = onBack)()
        }, backgroundColor = Color.Black, elevation = 0.dp)
    }

    @Composable
    internal fun showVideoPlayer(url: String, onBackPressed: () -> kotlin.Unit = {}, onFailure: () -> kotlin.Unit) {
        val  context = LocalContext.current
        // The player views are built once and kept across recompositions.
        val videoLayout = remember {
            val backAwareMediaController = BackAwareMediaController(context, onBackPressed)
            val layout = FrameLayout(context)
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; gravity 17 is Gravity.CENTER.
            layout.layoutParams = FrameLayout.LayoutParams(-1, -1)
            val progressBar = ProgressBar(context)
            progressBar.layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
                gravity = 17
            }
            // 0 is View.VISIBLE, so the spinner shows from the start.
            progressBar.visibility = 0
            val videoView = VideoView(context)
            videoView.setVideoURI(Uri.parse(url))
            videoView.setMediaController(backAwareMediaController)
            videoView.setOnErrorListener(VideoErrorListener(progressBar, onFailure))
            videoView.setOnPreparedListener(VideoPreparedListener(progressBar, videoView, backAwareMediaController))
            // The controller anchors to the whole frame, so its controls are placed relative to
            // the player area.
            backAwareMediaController.setAnchorView(layout)
            videoView.layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                gravity = 17
            }
            // Because it is added after the video, the progress bar is drawn on top of it.
            layout.addView(videoView)
            layout.addView(progressBar)
            layout
        }
        // The factory returns the remembered layout, so the same views are reused rather than
        // rebuilt.
        AndroidView(factory = { videoLayout }, modifier = Modifier.fillMaxSize().background(color = Color.Black))
    }
}
