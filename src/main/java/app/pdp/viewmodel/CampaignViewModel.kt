/*
 * Loads the campaign product page for a product at the user's selected location, maps the response
 * into flash sale UI models and publishes them through a state LiveData that starts Idle. The
 * first sale in the list becomes the selected sale. If that sale has not started by server time,
 * any alarm for it is cancelled and a new one is set for its start time. When the ViewModel is
 * cleared, the alarm for the selected sale id is cancelled. A companion helper caps how many units
 * can be bought from a sale's quota.
 */
package app.pdp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmScheduler
import app.errors.extractErrorMessage
import app.product.usecase.CampaignPdpUseCase
import session.UserSession
import app.state4.DataState
import app.status.EventStatus
import kotlinx.coroutines.launch
import product.pdp.FlashSale
import product.pdp.FlashSaleDetailUiModel
import product.pdp.FlashSalePdpData
import product.pdp.FlashSaleQuota

class CampaignViewModel(
    private val flashSaleDetailUseCase: CampaignPdpUseCase,
    private val userSession: UserSession,
    private val reminderRepository: AlarmScheduler
) : ViewModel() {

    /**
     * Writable only inside the class; the UI observes it through stateLiveData.
     */
    private val flashSaleState = MutableLiveData<DataState>(DataState.Idle)
    val stateLiveData: LiveData<DataState> get() = flashSaleState
    /**
     * Holds 0 when no sale is selected, including when the response has no sales.
     */
    val selectedSaleId = MutableLiveData(0)

    fun getFlashSaleDetail(productId: Int, isMegahub: Boolean) {
        viewModelScope.launch {
            val userAddress = userSession.selectedAddress()
            // A megahub request uses the address's megahub location id and any other request uses
            // its plain location id; a missing address or id is sent as 0.
            val locationMegaHubId = if (isMegahub) userAddress?.locationMegahubId else userAddress?.locationId
            flashSaleDetailUseCase.getCampaignPdp(productId.toString(), locationMegaHubId ?: 0)
                .onSuccess { detail ->
                val campaignPdpData = detail.flashSalePdpData
                // A missing sale list becomes an empty list rather than null. Each quota field is
                // copied under its UI name.
                val listFlashSale = campaignPdpData?.flashSale?.map {
                    FlashSale(
                        campaignIds = it.campaignIds,
                        discountPercentage = it.discountPercentage,
                        endTime = it.endTime,
                        serverTime = it.serverTime,
                        finalPrice = it.finalPrice,
                        flashSaleDetailId = it.flashSaleDetailId,
                        flashSaleId = it.flashSaleId,
                        inventoryDiscountId = it.inventoryDiscountId,
                        isReminded = it.isReminded,
                        originalPrice = it.originalPrice,
                        startTime = it.startTime,
                        quota = it.quota.let { quota ->
                            FlashSaleQuota(
                                totalQuota = quota.originalQuota,
                                remainingQuota = quota.quotaAllCurrent,
                                maxQuotaPerUser = quota.quotaDaily,
                                minQuotaPerUser = quota.quotaDailyCurrent,
                                usedQuota = quota.usagesAll,
                                userUsedQuota = quota.usagesDailyPerUser
                            )
                        }
                    )
                }.orEmpty()
                val modelResult = FlashSalePdpData(
                    flashSale = listFlashSale
                )
                val result = FlashSaleDetailUiModel(
                    flashSalePdpData = modelResult
                )
                // An empty list gives a null first sale, so the selected id becomes 0.
                val initialFlash = listFlashSale.firstOrNull()
                selectedSaleId.value = initialFlash?.flashSaleId ?: 0
                flashSaleState.postValue(DataState.Loaded(result))
                // With no first sale, every time is 0: 0 < 0 fails both checks, so the status is
                // FINISH and no alarm is set.
                val statusService = getSaleStatus(
                    saleStart = initialFlash?.startTime ?: 0,
                    saleEnd = initialFlash?.endTime ?: 0,
                    serverTime = initialFlash?.serverTime ?: 0
                )
                if (statusService == EventStatus.UP_COMING) {
                    // The existing alarm for this id is asked to be cancelled before a new one is
                    // scheduled at the sale's start time.
                    cancelReminderFlashSale(initialFlash?.flashSaleId ?: 0)
                    viewModelScope.launch {
                        reminderRepository.scheduleAlarm(
                            flashSaleId = initialFlash?.flashSaleId ?: 0,
                            locationId = (locationMegaHubId ?: 0).toString(),
                            isSuper = isMegahub,
                            triggerTime = initialFlash?.startTime ?: 0
                        )
                    }
                }
            }.onFailure { error ->
                val safetyMessage = extractErrorMessage(error)
                // A failed request publishes Empty, not a separate error state.
                flashSaleState.postValue(DataState.Empty())
            }
        }
    }

    /**
     * Start is inclusive and end is exclusive. For start 100 and end 200, server time 150 gives
     * RUNNING, 50 gives UP_COMING, and 200 gives FINISH.
     */
    fun getSaleStatus(saleStart: Long, saleEnd: Long, serverTime: Long): EventStatus {
        return when {
            saleStart <= serverTime && serverTime < saleEnd -> EventStatus.RUNNING
            serverTime < saleStart -> EventStatus.UP_COMING
            else -> EventStatus.FINISH
        }
    }

    fun cancelReminderFlashSale(
        flashSaleId: Int
    ) {
        viewModelScope.launch {
            reminderRepository.cancelAlarm(flashSaleId)
        }
    }

    companion object {
        // Smallest of the quota left, the per-user quota and the given maximum
        fun calcMaxPurchase(quota: FlashSaleQuota?, userMax: Int): Int {
            // Example: total 10, used 4, per-user 3 and userMax 5 give min(6, 3, 5) = 3. A null
            // quota gives 0 for both limits, so the result is 0 unless userMax is negative.
            val limitA = (quota?.totalQuota ?: 0) - (quota?.usedQuota ?: 0)
            val limitB = quota?.maxQuotaPerUser ?: 0
            return minOf(limitA, limitB, userMax)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Uses the last selected id, or 0 if none was ever set.
        cancelReminderFlashSale(selectedSaleId.value ?: 0)
    }
}
