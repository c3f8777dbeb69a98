/*
 * Posts false to flagLiveData, which SuggestProductSection passes to the feedback sheet as show.
 */
package app.account

import app.account2.AccountViewModel
import kotlin.jvm.internal.Lambda

class ResetSubmitFlagAction(val viewModel: AccountViewModel) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.flagLiveData.postValue(false)
    }
}
