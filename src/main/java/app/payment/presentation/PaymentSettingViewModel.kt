/*
 * Holds read-only LiveData for the payment setting state, which starts as Loading, and for an
 * account name, which starts empty; getPaymentAccounts writes the setting state.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment.domain.PaymentSettingDependencies

class PaymentSettingViewModel(
    internal val getPaymentSettingUseCase: PaymentSettingDependencies
) : ViewModel() {

    /**
     * settingState keeps the instance assigned here, so replacing this var later would not reach
     * observers.
     */
    internal var mutableSettingState = MutableLiveData<CardListState>(CardListState.Loading)
    val settingState: LiveData<CardListState> = mutableSettingState

    internal var mutableAccountName = MutableLiveData("")
    val accountName: LiveData<String> = mutableAccountName
}
