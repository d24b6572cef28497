package app.model;

public enum UserKind {
    CHAT_USER(1, 2), INVITATION_USER(2, 3), APP_USER(3, 1);

    public final int code;
    public final int sortKey;

    /**
     * orderBy is kept as sortKey, the users' list order; e.g. APP_USER has code 1.
     */
    UserKind(int orderBy, int code) {
        this.sortKey = orderBy;
        this.code = code;
    }
}
