package source

/**
 * Where a declaration came from; JavaElementWrapper is one. No caller reads a member through this
 * type.
 */
interface SourceElement
