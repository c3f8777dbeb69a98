package app.network

/** Told of each response to a call. */
interface ResponseListener {
    fun onResponse(call: NetworkCall?, response: NetworkResponse)
}
