/*
 * Stand-in for GetStream's Firebase push provider (io.getstream:stream-android-push-firebase, not served by the
 * registry), with the one member the app calls. A push is Stream's when its data names Stream's chat as the sender;
 * such a push is taken (true) and goes no further: the in-memory ChatClient stand-in keeps its messages itself, so
 * there is nothing to fetch. Any other push is left to the app (false).
 */
package io.getstream.android.push.firebase

import com.google.firebase.messaging.RemoteMessage

object FirebaseMessagingDelegate {
    @JvmStatic
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean = remoteMessage.data["sender"] == "stream.chat"
}
