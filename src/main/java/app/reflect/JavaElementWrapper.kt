/*
 * Exposes a JavaElement as a SourceElement; toString combines StringBuilders.appendClassName
 * output with the wrapped element.
 */
package app.reflect

import element.JavaElement
import source.SourceElement
import text.StringBuilders

class JavaElementWrapper(val javaElement: JavaElement) : SourceElement {
    override fun toString(): String {
        val builder = StringBuilder()
        StringBuilders.appendClassName(JavaElementWrapper::class.java, builder, ": ")
        return builder.append(javaElement).toString()
    }
}
