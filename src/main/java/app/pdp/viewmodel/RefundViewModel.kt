/*
 * Holds the shared LiveData for branding content and bottom-sheet events. The fetch coroutine
 * writes state, which starts as Idle, and observers read it through latestState.
 */
package app.pdp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state4.BottomSheetState
import app.state4.BrandingContentsState
import app.refund.RefundRepository

public class RefundViewModel(
  public val refundRepository: RefundRepository
) : ViewModel() {
  public var state: MutableLiveData<BrandingContentsState> = MutableLiveData(BrandingContentsState.Idle)

  /**
   * latestState is captured once, so reassigning state would leave observers on the old LiveData.
   */
  public val latestState: LiveData<BrandingContentsState> = state

  public val events: MutableLiveData<BottomSheetState> = MutableLiveData()
}
