package app.log.nop;

/**
 * Makes SecurityManager's protected getClassContext public; it returns the classes on the current
 * call stack.
 */
public final class ClassContextSecurityManager extends SecurityManager {
   @Override
   public final Class[] getClassContext() {
      return super.getClassContext();
   }
}
