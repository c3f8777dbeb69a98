package app.input

import android.view.MotionEvent

/** A pointer event with the platform event it came from. */
class PointerEventData(val internalEvent: InternalEvent?) {
    class InternalEvent(val inputEvent: InputEvent?)
    class InputEvent(val motionEvent: MotionEvent?)
}
