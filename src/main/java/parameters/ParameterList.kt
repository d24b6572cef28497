/*
 * Holds an ordered, mutable list of nullable values; toString prints a snapshot.
 */
package parameters

public class ParameterList {
  public val values: MutableList<Any?> = ArrayList()

  public override fun toString(): String = "DefinitionParameters" + this.values.toList()
}
