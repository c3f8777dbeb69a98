package app.di.viewmodel

import app.chat.ChatDraftViewModel
import sd0.a_2
import vd0.h

class WalletViewModelInitializer : Function2<h, a_2, ChatDraftViewModel> {
    /**
     * ChatDraftViewModel needs no dependencies, so scope and parameters are ignored.
     */
    override fun invoke(scope: h, parameters: a_2): ChatDraftViewModel = ChatDraftViewModel()
}
