package shield

/**
 * Stand-in for the SHIELD device-fingerprint client (the SDK is not served): it keeps the user data
 * it is given and answers the customer id from it; no device data leaves the app.
 */
class ShieldClient(
    private val siteId: String,
    private val secretKey: String
) : ShieldRepository {
    private val userData = HashMap<String, String>()

    override fun getCustomerId(): Result<String> =
        userData["user_id"]?.let { Result.success(it) }
            ?: Result.failure(IllegalStateException("no user data for site $siteId"))

    override fun setUserData(userData: HashMap<String, String>) {
        this.userData.putAll(userData)
    }
}
