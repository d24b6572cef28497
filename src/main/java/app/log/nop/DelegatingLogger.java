/*
 * Named logger that sends each call to whatever delegate() picks. That is the delegate once one is
 * assigned; otherwise NopLogger when synchronous; otherwise a QueueingLogger that shares this
 * logger's name and event queue. The QueueingLogger is built on first need and reused until a
 * delegate appears. Identity rests on the name alone: equals needs the same class and an equal
 * name, and hashCode is the name's hash.
 */
package app.log.nop;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

import logging.EventLogger;
import logging.events.LogEvent;
import logging.events.QueueingLogger;

public final class DelegatingLogger implements EventLogger {
   public Boolean locationAwareCache;
   public Method logMethod;
   public final String name;
   /**
    * Volatile, so a delegate assigned on one thread is seen by delegate() calls on another.
    */
   public volatile EventLogger delegate;
   public QueueingLogger eventBuilder;
   public final LinkedBlockingQueue eventQueue;
   public final boolean synchronous;

   public DelegatingLogger(String name, LinkedBlockingQueue eventQueue, boolean synchronous) {
      this.name = name;
      this.eventQueue = eventQueue;
      this.synchronous = synchronous;
   }

   @Override
   public final void logEvent() {
      this.delegate().logEvent();
   }

   @Override
   public final void logMessage(String message) {
      this.delegate().logMessage(message);
   }

   // Without a delegate, events are queued until one is set, or dropped when synchronous.
   public final EventLogger delegate() {
      EventLogger result;
      if(this.delegate != null) {
         result = this.delegate;
      } else if(this.synchronous) {
         result = NopLogger.INSTANCE;
      } else {
         // Built once, pointing back to this logger and writing into the queue supplied at
         // construction.
         if(this.eventBuilder == null) {
            QueueingLogger logger = new QueueingLogger();
            logger.logger = this;
            logger.name = this.name;
            logger.queue = this.eventQueue;
            this.eventBuilder = logger;
         }

         result = this.eventBuilder;
      }

      return result;
   }

   // Looks up once whether the delegate has a log(LogEvent) method.
   public final boolean hasLocationAwareLog() {
      // Needs a delegate already set, because getClass is called on it. The answer and logMethod
      // are cached on the first call and not refreshed if the delegate later changes; getMethod
      // finds only public methods.
      Boolean cached = this.locationAwareCache;
      if(cached == null) {
         try {
            this.logMethod = this.delegate.getClass().getMethod("log", new Class[]{LogEvent.class});
            cached = Boolean.TRUE;
            this.locationAwareCache = Boolean.TRUE;
         } catch (NoSuchMethodException e) {
            cached = Boolean.FALSE;
            this.locationAwareCache = Boolean.FALSE;
         }
      }

      return cached;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(other != null) {
         Class otherClass = other.getClass();
         if(DelegatingLogger.class == otherClass) {
            DelegatingLogger that = (DelegatingLogger)other;
            if(!this.name.equals(that.name)) {
               return false;
            }
            return true;
         }
      }

      return false;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode();
   }
}
