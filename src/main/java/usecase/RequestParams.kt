package usecase

/**
 * The parameters of one use-case call: named values that go out as the request body.
 */
class RequestParams {
    val value: HashMap<String, Any> = HashMap()

    fun putString(key: String, value: String) {
        this.value[key] = value
    }

    operator fun set(key: String, value: Any) {
        this.value[key] = value
    }
}
