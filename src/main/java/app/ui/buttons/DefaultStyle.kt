/*
 * Text payload fixed to "Default", exposed through one singleton Default.
 */
package app.ui.buttons

import common.model.TextPayload

abstract class DefaultStyle: TextPayload("Default") {

    object Default: DefaultStyle()
}
