/*
 * Copies the current-user network model into CurrentModel field by field, applying no defaults.
 */
package app.mapper.order

import app.discount2.Mapper
import com.fendavel.shop.data.orderdata.model.CurrentModel
import com.fendavel.shop.data.orderdata.network.response.CurrentDataModel

class CurrentMapper : Mapper<CurrentDataModel?, CurrentModel> {
    /**
     * A null model gives a CurrentModel with every field null. A null authorities list stays null
     * rather than becoming empty. Each authority, which is itself nullable, becomes an
     * AuthoritiesItem whose name is null when the item is null.
     */
    override fun map(model: CurrentDataModel?): CurrentModel {
        return CurrentModel(
            isTwentyOne = model?.isTwentyOne,
            isActive = model?.isActive,
            referralCode = model?.referralCode,
            addressExist = model?.addressExist,
            isFraud = model?.isFraud,
            lastName = model?.lastName,
            isNewBuyer = model?.isNewBuyer,
            phoneNumber = model?.phoneNumber,
            id = model?.id,
            firstName = model?.firstName,
            email = model?.email,
            authorities = model?.authorities?.map { item ->
                CurrentModel.AuthoritiesItem(name = item?.name)
            }
        )
    }
}
