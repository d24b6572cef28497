package app.imagekeys

/** A cache keyer as the image loader's component registry holds it (any data type). */
typealias CacheKeyer = coil3.key.Keyer<Any>
