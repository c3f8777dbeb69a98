/*
 * Loads the flash-sale campaigns for a catalogue and turns each one into a CategoryDataModel tab
 * named with a status or date title. fetchCampaigns runs on the injected dispatcher. Only the
 * success list of getFlashSaleTabs is mapped, so a failed result passes through unchanged. Each
 * tab's categoryId is its position in the returned list, while the campaign ids, flash-sale ids
 * and the three times are copied across.
 */
package app.product.category

import app.campaign.api.CampaignApi
import app.mapping.ProductVariantMapper
import com.fendavel.shop.data.product.model.CategoryDataModel
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchCampaignListUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val promoRepository: CampaignApi
) {

    suspend fun fetchCampaigns(catalogueId: Int): Result<List<CategoryDataModel>> = withContext(dispatcher) {


        promoRepository.getFlashSaleTabs(catalogueId).map { list ->
            list.mapIndexed { idx, campaign ->

                val isAvailable =
                    campaign.startTime <= campaign.serverTime && campaign.serverTime < campaign.endTime


                // Running means startTime <= serverTime < endTime. Upcoming and ended campaigns
                // both get a date title.
                val title: String = when {
                    // The end time is exclusive, so a campaign whose serverTime equals endTime
                    // gets a date title instead of this label.
                    isAvailable -> "Berlangsung"

                    else -> {
                        val serverTime = campaign.serverTime
                        val startTime = campaign.startTime
                        val endTime = campaign.endTime

                        // These formats are built without a time zone or locale, so day, month and
                        // year are read in the default time zone.
                        val dfDay = SimpleDateFormat("d")
                        val dfMonth = SimpleDateFormat("M")
                        val dfYear = SimpleDateFormat("yyyy")

                        val todayDAte = dfDay.format(serverTime).toInt()
                        val todayMonth = dfMonth.format(serverTime).toInt()
                        val todayYear = dfYear.format(serverTime).toInt()


                        val startDay = dfDay.format(startTime).toInt()
                        val startMonth = dfMonth.format(startTime).toInt()
                        val startYear = dfYear.format(startTime).toInt()

                        // Holds the start's day of month minus the server's. For example, the
                        // server on the 14th and a start on the 15th give 1. Only day numbers are
                        // subtracted; the month and year check below decides when the difference
                        // is used.
                        val startMonthTitle = startDay - todayDAte

                        // Same month and year: label today / tomorrow, otherwise show the full start day.
                        if (todayMonth == startMonth && todayYear == startYear) {
                            when (startMonthTitle) {
                                // A difference of 0 gets one prefix and 1 gets another, each
                                // followed by the formatDate start-end range.
                                0 ->
                                    "Hari ini, ${
                                        ProductVariantMapper.formatDate(
                                            startTime
                                        )
                                    }-${
                                        ProductVariantMapper.formatDate(
                                            endTime
                                        )
                                    }"


                                1 ->
                                    "Besok, ${
                                        ProductVariantMapper.formatDate(
                                            startTime
                                        )
                                    }-${
                                        ProductVariantMapper.formatDate(
                                            endTime
                                        )
                                    }"

                                else ->
                                    "${
                                        ProductVariantMapper.formatDay(
                                            startTime
                                        )
                                    }-${
                                        ProductVariantMapper.formatDate(
                                            endTime
                                        )
                                    }"
                            }
                        } else {
                            "${
                                ProductVariantMapper.formatDay(
                                    startTime
                                )
                            }-${
                                ProductVariantMapper.formatDate(
                                    endTime
                                )
                            }"

                        }
                    }
                }

                // categoryId is set to the list index idx, so it identifies the tab only within
                // this result.
                CategoryDataModel(
                    categoryName = title,
                    categoryId = idx,
                    campaignIds = campaign.campaignIds,
                    flashSaleId = campaign.flashSaleId,
                    flashSaleDetailId = campaign.flashSaleDetailId,
                    startTime = campaign.startTime,
                    endTime = campaign.endTime,
                    serverTime = campaign.serverTime
                )
            }

        }
    }
}
