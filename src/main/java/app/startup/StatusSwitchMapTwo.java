/*
 * Maps Status ordinals to switch case numbers: SUCCESS to 1, ERROR to 2, and any other status to
 * 0.
 */
package app.startup;

import nu.veldezo.shared.data.network.Status;

public abstract class StatusSwitchMapTwo {
    public static final int[] $SwitchMap$nu$veldezo$shared$data$network$Status;

    static {
        int[] iArr = new int[Status.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so the table still loads.
        try {
            iArr[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$nu$veldezo$shared$data$network$Status = iArr;
    }
}
