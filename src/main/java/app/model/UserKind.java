package app.model;

public enum UserKind {
    CHAT_USER(1, 2), INVITATION_USER(2, 3), APP_USER(3, 1);

    public final int code;

    /**
     * orderBy is accepted but not stored; only code is kept, e.g. APP_USER has code 1.
     */
    UserKind(int orderBy, int code) {
        this.code = code;
    }
}
