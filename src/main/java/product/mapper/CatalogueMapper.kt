/*
 * Converts a catalogue page response into its data model, copying the paging fields as they are
 * and handing the category list to the injected CategoryMapper. A null input is accepted and
 * yields a model whose fields are null, except the sort object and an empty content list.
 */
package product.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.product.model.CatalogueDataModel
import com.fendavel.shop.data.product.network.model.response.CatalogueNetworkModel

class CatalogueMapper(private val mapper: CategoryMapper) :
    Mapper<CatalogueNetworkModel, CatalogueDataModel> {
    override fun map(input: CatalogueNetworkModel?): CatalogueDataModel {
        return toCatalogueDataModel(input)
    }

    /**
     * Public as well as reachable through map; content is passed through toList first so that
     * mapList receives a List.
     */
    fun toCatalogueDataModel(model: CatalogueNetworkModel?): CatalogueDataModel {
        return with(model) {
            // A Sort is always built, even when the response has no sort, so consumers get a Sort
            // with three null flags rather than a null Sort.
            CatalogueDataModel(
                last = this?.last,
                pageable = this?.pageable,
                sort = CatalogueDataModel.Sort(
                    unsorted = this?.sort?.getUnsorted(),
                    sorted = this?.sort?.getSorted(),
                    empty = this?.sort?.getEmpty()
                ),
                title = this?.title,
                content = mapper.mapList(this?.content?.toList()),
                totalElements = this?.totalElements,
                empty = this?.empty,
                number = this?.number,
                numberOfElements = this?.numberOfElements,
                size = this?.size,
                isCategorySectioning = this?.isCategorySectioning,
                totalPages = this?.totalPages,
                first = this?.first
            )
        }
    }
}
