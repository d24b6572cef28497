/*
 * Gives every no-op logger a toString made of its runtime class name plus "(NOP)", e.g.
 * "app.log.nop.NopLogger(NOP)".
 */
package app.log.nop;

public abstract class AbstractNopLogger extends BaseNopLogger {
   private static final long serialVersionUID = 9044267456635152283L;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getName());
      builder.append("(NOP)");
      return builder.toString();
   }
}
