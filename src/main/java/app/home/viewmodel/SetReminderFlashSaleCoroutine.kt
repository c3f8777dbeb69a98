/*
 * Schedules a flash-sale reminder alarm through the reminder repository, passing the product id as
 * a string.
 */
package app.home.viewmodel

import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel

internal suspend fun setReminderFlashSale(viewModel: CampaignViewModel, campaignId: Int, productId: Int, reminderEnabled: Boolean, startTime: Long) {
    viewModel.reminderRepository.scheduleAlarm(campaignId, productId.toString(), reminderEnabled, startTime)
}
