/*
 * Zero-argument function that reads the owner's items property anew on each invocation.
 */
package descriptors.module

import kotlin.jvm.internal.Lambda

class MembersLambda(private val owner: ParameterDescriptorImpl.ViewState) : Lambda<List<*>>(0), Function0<List<*>> {

    override fun invoke(): List<*> {
        return owner.items
    }
}
