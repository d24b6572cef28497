package app.annotation;

/**
 * Common base of the declaration-container interfaces in this package (TypeParameterOwner,
 * AnnotatedOwner); it declares no members of its own.
 */
public interface DeclarationContainer {
}
