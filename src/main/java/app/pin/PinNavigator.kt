/*
 * Declares how PIN-related intents are built from a Context. The default overloads pass false for
 * the Boolean option and an empty string for the extra, so implementers only supply the two
 * full-argument methods.
 */
package app.pin

import android.content.Context
import android.content.Intent

interface PinNavigator {
    fun createIntent(context: Context, option: Boolean?): Intent

    fun createPinIntent(context: Context, pinMode: PinMode, extra: String): Intent

    fun createIntent(context: Context): Intent = createIntent(context, false)

    fun createPinIntent(context: Context, pinMode: PinMode): Intent = createPinIntent(context, pinMode, "")
}
