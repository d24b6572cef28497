/*
 * Declares an annotation with no elements. With no @Retention it defaults to class-file retention.
 */
package util.lazy;

public @interface Experimental
{
}
