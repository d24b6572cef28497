package logging.events;

import logging.EventLogger;

/**
 * One logging call recorded while a DelegatingLogger has no delegate yet.
 */
public final class LogEvent {
    public EventLogger logger;
    public String loggerName;
    public String message;
    public String threadName;
    public long timeStamp;
}
