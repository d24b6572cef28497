/*
 * Called once for each record of a zip extra field, with its header id and data size, and ignores
 * records other than zip64. The caller shares its size and offset values through Ref holders, so
 * any replacement written here is seen by the caller afterwards.
 */
package zip

import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import okio.BufferedSource

class Zip64ExtraParser(
    val sawZip64: Ref.BooleanRef,
    val extraLength: Long,
    val uncompressedSize: Ref.LongRef,
    val source: BufferedSource,
    val compressedSize: Ref.LongRef,
    val localHeaderOffset: Ref.LongRef,
) : Lambda<Unit>(2), (Int, Long) -> Unit {
    override fun invoke(headerId: Int, dataSize: Long) {
        // Header id 1 is the zip64 extended information field.
        if (headerId != 0x0001) return
        // The shared flag rejects a second zip64 record in the same extra field.
        if (sawZip64.element) throw IOException("bad zip: zip64 extra repeated")
        sawZip64.element = true
        if (dataSize < extraLength) throw IOException("bad zip: zip64 extra too short")
        // Only values holding the 32-bit sentinel are replaced by their 64-bit form.
        uncompressedSize.element = if (uncompressedSize.element != 0xffffffffL) uncompressedSize.element else source.readLongLe()
        compressedSize.element = if (compressedSize.element != 0xffffffffL) compressedSize.element else source.readLongLe()
        localHeaderOffset.element = if (localHeaderOffset.element != 0xffffffffL) localHeaderOffset.element else source.readLongLe()
    }
}
