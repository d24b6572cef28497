/*
 * Six queue item statuses, including cancelled and failed.
 */
package event.model;

public enum QueueItemStatus {
    PREPARING,
    READY,
    PROCESSING,
    CANCELLED,
    FAILED,
    DONE
}
