/*
 * Keeps the given current-user provider, which yields the user or null each time it is invoked.
 */
package chat.clipboard

import android.content.ClipboardManager
import io.getstream.chat.android.client.models.User

class UserClipboardHolder(
    clipboardManager: ClipboardManager,
    currentUserProvider: () -> User?
) {
    val currentUser = currentUserProvider
}
