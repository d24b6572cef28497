package listener

/** A holder of a view's registered listeners; DefinitionLambda's default kind only checks its type. */
class ListenerHolder
