package app.buffer

/**
 * A holder built fresh for each compare or replay view model, so none is shared. [kind] and
 * [flag] are the variant the DI factory asks for.
 */
class ByteBufferHolder(val kind: Int, val flag: Byte)
