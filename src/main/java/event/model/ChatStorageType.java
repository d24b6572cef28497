/*
 * Four chat storage value kinds: string, integer, float and boolean.
 */
package event.model;

public enum ChatStorageType {
    STRING,
    INT,
    FLOAT,
    BOOL
}
