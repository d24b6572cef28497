/*
 * Identifies a stored entity by its type name, id column name and numeric id, plus an optional
 * user id. It defines no equals, so instances compare by identity.
 */
package app.event.model;

import event.ActiveEventHolder;

public final class ReferenceKey {
    public final String entityType;
    public final String idColumn;
    public final long entityId;
    public final Long userId;

    public ReferenceKey(String entityType, String idColumn, long entityId, Long userId) {
        this.entityType = entityType;
        this.idColumn = idColumn;
        this.entityId = entityId;
        this.userId = userId;
    }

    // type 2 refers to a participant, any other type to an article
    public ReferenceKey(int type, long entityId) {
        // The user id comes from ActiveEventHolder.currentId() at construction time; e.g. type 2
        // with id 5 gives participant, participant_id, 5 and that current id.
        this(
                type == 2 ? "participant" : "article",
                type == 2 ? "participant_id" : "article_id",
                entityId,
                Long.valueOf(ActiveEventHolder.currentId()));
    }
}
