/*
 * Enumerates the four modes that PinNavigator.createPinIntent accepts when building a PIN intent.
 */
package app.pin

enum class PinMode {
    SETUP_PIN,
    INPUT_PIN,
    FORGOT_PIN,
    CHANGE_PIN
}
