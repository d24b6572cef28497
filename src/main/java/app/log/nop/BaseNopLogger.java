package app.log.nop;

import java.io.Serializable;

import logging.EventLogger;
import logging.LoggerRegistry;

public abstract class BaseNopLogger implements EventLogger, Serializable {
   private static final long serialVersionUID = 7535258609338176893L;

   // Deserialized instances resolve back to the registered logger.
   public Object readResolve() {
      // Looked up under the same name that NopLogger.getName returns.
      return LoggerRegistry.getLogger("NOP");
   }
}
