package app.metadata

import app.version2.BinaryVersion

/**
 * Version of the metadata serialization binary format.
 */
class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {

    /**
     * CURRENT is the version written and compared against for this format, here 1.0.7.
     */
    companion object {
        /**
         * Current metadata serialization binary format.
         */
        @JvmField
        val CURRENT = MetadataVersion(1, 0, 7)

        init {
            // An empty version is also built once when the class loads; it is not kept.
            MetadataVersion()
        }
    }
}
