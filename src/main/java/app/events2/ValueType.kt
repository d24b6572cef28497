package app.events2

/** How a JSON value is put into a Bundle; kind indexes the cases of JsonBundleConverter.toBundle. */
class ValueType(@JvmField val kind: Int)
