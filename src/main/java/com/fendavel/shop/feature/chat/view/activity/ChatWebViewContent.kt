/*
 * Shows a chat header titled with the page title and handles its two events. Back is passed to the
 * activity's back dispatcher. Open hands the navigator an action that carries the page subtitle,
 * URL and header for the home screen provider. The title is used only by the header.
 */
package com.fendavel.shop.feature.chat.view.activity

import androidx.compose.runtime.Composable
import app.launch.HomeScreenProvider
import chat.action.OpenChatWebViewAction
import chat.ui.ChatHeader
import chat.ui.ChatWebViewEvent
import portal.PortalNavigator
import theme.ThemeAccess

class ChatWebViewContent(
    private val activity: ChatWebViewActivity,
    private val pageTitle: String,
    private val pageSubtitle: String,
    private val pageUrl: String,
    private val pageHeader: String,
) {

    @Composable
    operator fun invoke(scope: ThemeAccess) {
        with(activity) {
            ChatHeader(
                title = pageTitle,
            ) {
                when (it) {
                    is ChatWebViewEvent.OnBack -> {
                        onBackPressedDispatcher.onBackPressed()
                    }

                    is ChatWebViewEvent.OnOpen -> {
                        // The activity's navigator is typed as PortalNavigator here so that
                        // withFeature can be called on it.
                        val portal: PortalNavigator = navigator
                        portal.withFeature(
                            HomeScreenProvider::class,
                            OpenChatWebViewAction(
                                activity,
                                pageSubtitle,
                                pageUrl,
                                pageHeader,
                            )
                        )
                    }
                }
            }
        }
    }
}
