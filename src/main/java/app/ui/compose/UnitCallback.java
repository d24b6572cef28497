/*
 * Resumes a stored hc.k_2 with kotlin.Unit when a() from F7.c_2 is called, so a waiter continues
 * without a result value.
 */
package app.ui.compose;

public final class UnitCallback implements F7.c_2 {
    public final hc.k_2 continuation;
    /**
     * Any int is accepted; values 0, 1, 2 and all others reach the same resumeWith(Unit) call.
     */
    public final int type;

    public UnitCallback(hc.k_2 continuation, int i) {
        this.type = i;
        this.continuation = continuation;
    }

    @Override
    public final void a() {
        int i = this.type;
        hc.k_2 continuation = this.continuation;
        switch (i) {
            case 0: {
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // Unit is the resume value because there is no data to return, only completion.
                continuation.resumeWith(unit);
                return;
            }
            case 1: {
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                continuation.resumeWith(unit);
                return;
            }
            case 2: {
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                continuation.resumeWith(unit);
                return;
            }
            default: {
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                continuation.resumeWith(unit);
                return;
            }
        }
    }
}
