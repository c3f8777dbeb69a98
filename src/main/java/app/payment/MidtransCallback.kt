package app.payment

import java.util.HashMap

/**
 * data may be null when there is no result payload.
 */
interface MidtransCallback {
    fun onStatusChanged(status: Int)
    fun onResult(requestCode: Int, result: Int, message: String?, data: Array<HashMap<String, Any>>?)
}
