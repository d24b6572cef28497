/*
 * Abstract TypeValidator subclass that adds no members of its own.
 */
package json.typing;

public abstract class TypeValidatorBase extends TypeValidator {
    private static final long serialVersionUID = 1;
}
