/*
 * Stand-in for the Coil icon builder of the GetStream chat UI v5 (io.getstream:stream-chat-android-ui-common),
 * which the registry does not serve: the sender's picture for a chat notification.
 */
package io.getstream.chat.android.common.notifications

import android.content.Context
import io.getstream.chat.android.client.notifications.handler.UserIconBuilder

class StreamCoilUserIconBuilder(val context: Context) : UserIconBuilder
