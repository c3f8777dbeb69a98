/*
 * Constructor descriptor contract that also exposes the class declaring it.
 */
package descriptors.module

import app.descriptor.ClassDescriptor
import app.descriptor.ConstructorDescriptor

interface ClassOwner : ConstructorDescriptor {

    val containingClass: ClassDescriptor
}
