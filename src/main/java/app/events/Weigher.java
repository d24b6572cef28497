/*
 * Single-method interface returning an int for a given object value.
 */
package app.events;

public interface Weigher {
  int weigh(Object value);
}
