/*
 * Table from Status ordinals to case numbers: SUCCESS is 1 and ERROR is 2. Any other status, or a
 * constant absent at runtime, reads 0.
 */
package app.push;

import nu.veldezo.shared.data.network.Status;

public abstract class NetworkStatusSwitchMapV2 {
    public static final int[] $SwitchMap$nu$veldezo$shared$data$network$Status;

    static {
        int[] mapping = new int[Status.values().length];
        try {
            mapping[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$shared$data$network$Status = mapping;
    }
}
