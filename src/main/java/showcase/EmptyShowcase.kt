/*
 * Abstract TextPayload whose only constructor, protected, passes null to the superclass.
 */
package showcase

import common.model.TextPayload

abstract class EmptyShowcase : TextPayload {
    protected constructor() : super(null) {}
}
