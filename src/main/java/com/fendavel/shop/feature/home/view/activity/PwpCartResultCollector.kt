/*
 * Reacts to the latest cart result on the PWP list screen. A Result2 reloads banners and items and
 * may set a success message. A Fail copies its message into the error state. Other states are
 * ignored.
 */
package com.fendavel.shop.feature.home.view.activity

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state.AtcState

/**
 * Collects cart operation results and updates UI state
 */
class PwpCartResultCollector(
    private val activity: HomePwpListActivity,
    private val context: Context,
    private val cartState: State<AtcState>,
    private val pwpCount: MutableState<Int>,
    private val successMessage: MutableState<String>,
    private val errorMessage: MutableState<String>
) {
    fun collect() {
        when (cartState.value) {
            is AtcState.Result2 -> {
                val viewModel = activity.pwpViewModel
                // Banners reload on IO and items reload on the scope's default dispatcher; both
                // launches return at once.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loadBanners()
                }
                val campaignViewModel = activity.pwpViewModel
                campaignViewModel.viewModelScope.launch {
                    campaignViewModel.loadItems()
                }
                val result = (cartState.value as AtcState.Result2)
                if (result.added) {
                    // The success text appears only for the first add. With pwpCount 0 the text is
                    // set and the count becomes 1. On the next add, count 1 clears the text and
                    // the count becomes 2.
                    successMessage.value = when (pwpCount.value) {
                        0 -> context.getString(R.string.success_atc_pwp)
                        else -> ""
                    }
                    pwpCount.value += 1
                }
            }
            is AtcState.Fail -> {
                val failState = cartState.value as AtcState.Fail
                errorMessage.value = failState.message ?: ""
            }
            else -> Unit
        }
    }
}
