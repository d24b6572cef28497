package app.log.nop;

/**
 * Singleton logger named "NOP" whose logging methods do nothing; a synchronous DelegatingLogger
 * returns it until a delegate is set.
 */
public final class NopLogger extends AbstractNopLogger {
   public static final NopLogger INSTANCE = new NopLogger();
   private static final long serialVersionUID = -517220405410904473L;

   @Override
   public final void logEvent() {
   }

   @Override
   public final void logMessage(String message) {
   }

   @Override
   public final String getName() {
      return "NOP";
   }
}
