/*
 * Keeps unsent draft text in a ViewModel so it outlives configuration changes.
 */
package app.chat

import androidx.lifecycle.ViewModel

class ChatDraftViewModel : ViewModel() {

    var draftText: String = ""
}
