/*
 * Reads totalPoint from a nullable TotalPointResponse, giving 0 when the response or its value is
 * missing.
 */
package customer.mapper

import com.fendavel.shop.data.customer.network.model.response.TotalPointResponse

class TotalPointMapper {

    fun map(data: Any?): Any {
        val response = data as TotalPointResponse?
        return response?.totalPoint ?: 0
    }

}
