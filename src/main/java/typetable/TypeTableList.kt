/*
 * Exposes a list of Type2 values as a ListSource whose answers depend on kind. The TypeTable
 * constructor takes the table's types and, when the lowest bit of its bitField is set, rebuilds
 * each type from firstNestedTypeIndex on as nullable. Under kind 2, getEntriesAt returns the list
 * only for non-negative offsets, and getLength requires index 0. Other kinds return the list for
 * any offset. For every kind, getLength gives 0 and depth gives 1.
 */
package typetable

import metadata.Type2
import metadata.TypeTable
import media.ListSource
import validation.Checks
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import java.util.Collections

class TypeTableList : ListSource {
    /**
     * The no-argument constructor leaves this unset, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var types: List<Type2>
    val kind: Int

    constructor() {
        this.kind = 5
    }

    constructor(types: List<Type2>, kind: Int) {
        this.kind = kind
        this.types = types
    }

    constructor(table: TypeTable) {
        this.kind = 4
        val c = table.typeList
        types = if ((table.bitField and 1) == 1) {
            val firstOptionalIndex = table.firstNestedTypeIndex
            // For example, firstNestedTypeIndex 2 over four types keeps indexes 0 and 1 as they
            // are and rebuilds 2 and 3.
            c.mapIndexed { index, type ->
                if (index >= firstOptionalIndex) {
                    // Types from this index on are marked nullable
                    val builder = Type2.newBuilder(type)
                    builder.bitField = builder.bitField or 2
                    builder.nullable = true
                    val nullableType = builder.buildPartial()
                    // buildPartial skips the initialization check, so the check is repeated here
                    // and fails with UninitializedMessageException.
                    if (!nullableType.isInitialized()) {
                        throw UninitializedMessageException()
                    }
                    nullableType
                } else
                    type
            }
        } else
            c
    }

    constructor(types: ArrayList<Type2>, typeParameters: ArrayList<Type2>) {
        this.kind = 0
        Collections.unmodifiableList(typeParameters)
        this.types = Collections.unmodifiableList(types)
    }

    fun getType(index: Int): Type2 {
        return types[index]
    }

    override fun findIndex(offset: Long): Int {
        return when (kind) {
            2 -> {
                if (offset < 0) {
                    0
                } else {
                    -1
                }
            }
            else -> -1
        }
    }

    override val depth: Int
        get() {
            return when (kind) {
                2 -> 1
                else -> 1
            }
        }

    override fun getEntriesAt(offset: Long): List<Any> {
        return when (kind) {
            2 -> {
                if (offset >= 0) {
                    types
                } else {
                    Collections.emptyList()
                }
            }
            else -> types
        }
    }

    override fun getLength(index: Int): Long {
        return when (kind) {
            2 -> {
                Checks.check(index == 0)
                0L
            }
            else -> 0L
        }
    }
}
