package app.pdp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state4.BottomSheetState
import app.state4.BrandingContentsState
import refund.BrandingRepository

public class RefundViewModel(
  public val refundRepository: BrandingRepository
) : ViewModel() {
  public var state: MutableLiveData<BrandingContentsState> = MutableLiveData(BrandingContentsState.Idle)

  /**
   * This points at the instance state holds now. Because state is a var, reassigning it later
   * leaves latestState on the old instance.
   */
  public val latestState: LiveData<BrandingContentsState> = state

  public val events: MutableLiveData<BottomSheetState> = MutableLiveData()
}
