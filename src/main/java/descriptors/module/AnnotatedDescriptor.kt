/*
 * Wraps annotations around a value descriptor tied to the PropertyDescriptorImpl it was built
 * from, exposed only as a PropertyDescriptor.
 */
package descriptors.module

import app.annotations.Annotations
import app.annotations.DescriptorBase
import app.descriptor.PropertyDescriptor
import app.descriptor.ValueDescriptor

class AnnotatedDescriptor(
    containingModule: PropertyDescriptorImpl,
    annotations: Annotations
) : DescriptorBase(annotations), ValueDescriptor {

    val containingModule: PropertyDescriptor = containingModule
}
