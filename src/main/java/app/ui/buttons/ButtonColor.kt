package app.ui.buttons

import common.model.TextPayload

/**
 * Built with a null text payload; the text-input showcase subclasses it from its own package.
 */
abstract class ButtonColor: TextPayload(null) {

}
