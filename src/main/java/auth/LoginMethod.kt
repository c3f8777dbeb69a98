package auth

/** How the user signed in. */
enum class LoginMethod {
    OTP,
    PIN,
}
