/*
 * Holds chat input text both as a plain field and as observable LiveData.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatInputViewModel : ViewModel() {

    var inputText: String = ""
    val inputTextLive: MutableLiveData<String> = MutableLiveData("")
}
