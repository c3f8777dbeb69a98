/*
 * Response wrapper whose data and error may be null; the data type is named in full, and Error
 * resolves to this package's class.
 */
package com.fendavel.shop.data.delivery.network.model.response

data class BrowseAttributeResponse(

    val data: com.fendavel.shop.data.delivery.network.model.response.Data? = null,

    val error: Error? = null
)
