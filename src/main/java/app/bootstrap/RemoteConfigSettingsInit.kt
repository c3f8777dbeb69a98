/*
 * When invoked as a settings initializer, calls the settings object's a method with 10L.
 */
package app.bootstrap

import iz.f_2

object RemoteConfigSettingsInit : (f_2.a_2) -> Unit {

    override fun invoke(settings: f_2.a_2) {
        settings.a(10L)
    }
}
