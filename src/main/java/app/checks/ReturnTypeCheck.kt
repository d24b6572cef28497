/*
 * Base for checks that compare a function descriptor against a value its distinguisher derives
 * from that descriptor's builtins.
 */
package app.checks

import app.descriptors.DescriptorSupport
import app.support.CheckMessages
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.e_2

abstract class ReturnTypeCheck(
        expectedType: String,
        val distinguisher: (Any?) -> Any?
) : DateViewHolder {
    final override val description: String = "must return $expectedType"

    final override fun isReturnTypeValid(functionDescriptor: e_2): Boolean {
        // Compared with ==, so equals decides; a distinguisher returning null passes only when g
        // is null too.
        return functionDescriptor.g == distinguisher(DescriptorSupport.builtInsOf(functionDescriptor))
    }

    final override fun renderMismatch(functionDescriptor: e_2): String {
        return CheckMessages.mismatchMessage(this, functionDescriptor)
    }

}
