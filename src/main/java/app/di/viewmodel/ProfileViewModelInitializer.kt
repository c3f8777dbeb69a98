package app.di.viewmodel

import app.chat.ChatInputViewModel
import sd0.a_2
import vd0.h

class ProfileViewModelInitializer : Function2<h, a_2, ChatInputViewModel> {
    /**
     * ChatInputViewModel needs no dependencies, so scope and parameters are ignored.
     */
    override fun invoke(scope: h, parameters: a_2): ChatInputViewModel = ChatInputViewModel()
}
