/*
 * Pairs a Class with a ClassReference in a key whose equality and hash use only the class.
 * getResourcePath maps a class such as a.b.C to "a/b/C.class".
 */
package app.reflect

import kotlin.jvm.internal.ClassReference
import text.StringBuilders

class ClassKey(val clazz: Class<*>, val reference: ClassReference) {
    fun getResourcePath(): String {
        return "${clazz.name.replace('.', '/')}.class"
    }

    override fun equals(other: Any?): Boolean {
        if (!(other is ClassKey)) return false
		val otherClassKey = other as ClassKey?
        return otherClassKey?.clazz == this.clazz
    }

    override fun hashCode(): Int {
		return clazz.hashCode()
	}

	override fun toString(): String {
		val builder = StringBuilder()
		StringBuilders.appendClassName(ClassKey::class.java, builder, ": ")
		return builder.append(clazz).toString()
	}
}
