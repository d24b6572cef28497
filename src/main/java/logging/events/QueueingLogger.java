package logging.events;

import java.util.Queue;

import logging.EventLogger;

/**
 * Stands in for a DelegatingLogger before its delegate is set: every call is recorded as a
 * LogEvent in the shared queue, to be replayed later.
 */
public final class QueueingLogger implements EventLogger {
    public EventLogger logger;
    public String name;
    public Queue queue;

    @Override
    public void logEvent() {
        record(null);
    }

    @Override
    public void logMessage(String message) {
        record(message);
    }

    @Override
    public String getName() {
        return this.name;
    }

    private void record(String message) {
        LogEvent event = new LogEvent();
        event.timeStamp = System.currentTimeMillis();
        event.logger = this.logger;
        event.loggerName = this.name;
        event.message = message;
        event.threadName = Thread.currentThread().getName();
        this.queue.add(event);
    }
}
