package app.refund3

import app.discount2.Mapper
import com.fendavel.shop.data.datarefund.model.BrandingContentsDataModel
import com.fendavel.shop.data.datarefund.network.response.BrandingContentsResponse

// region BrandingContents
class BrandingContentsMapper: Mapper<BrandingContentsResponse?, BrandingContentsDataModel?> {

    override fun map(input: BrandingContentsResponse?): BrandingContentsDataModel?
        = mapBrandingContents(input)

    private fun mapBrandingContents(response: BrandingContentsResponse?): BrandingContentsDataModel? {
        // Never returns null despite the nullable type; a null response or list gives an empty
        // brandingContents list, and null entries are skipped.
        return BrandingContentsDataModel(
            brandingContents = response?.brandingContents?.filterNotNull()?.map {
                // Every null field becomes an empty string, so consumers never see null text.
                BrandingContentsDataModel.BrandingContents(
                    iconUrl = it.iconUrl.orEmpty(),
                    text = it.text.orEmpty(),
                    bottomSheetImageUrl = it.bottomSheetImageUrl.orEmpty(),
                    title = it.title.orEmpty(),
                    carouselBackgroundColor = it.carouselBackgroundColor.orEmpty(),
                    type = it.type.orEmpty(),
                )
            }.orEmpty()
        )
    }
}
// endregion
