/*
 * Marks a declaration that carries annotations; it adds nothing to the annotated-owner contract.
 */
package app.annotation;

public interface AnnotatedDeclaration extends AnnotatedOwner {
}
