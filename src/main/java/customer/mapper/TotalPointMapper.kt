package customer.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.customer.network.model.response.TotalPointResponse

class TotalPointMapper: Mapper {

    /**
     * A null response or missing total yields 0.
     */
    override fun map(data: Any?): Any {
        val response = data as TotalPointResponse?
        return response?.totalPoint ?: 0
    }

}
