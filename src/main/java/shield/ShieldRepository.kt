package shield

/**
 * Device-fingerprint (SHIELD) access: the customer id it holds and the user data handed to it.
 */
interface ShieldRepository {
    fun getCustomerId(): Result<String>

    fun setUserData(userData: HashMap<String, String>)
}
