package element

/**
 * A reflected Java element (class, member, annotation...) that JavaElementWrapper adapts; no caller
 * reads a member through this type.
 */
interface JavaElement
