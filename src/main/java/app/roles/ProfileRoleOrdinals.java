/*
 * Maps each ProfileRole ordinal to a case number at class load, PARTICIPANT 1, SUPPORTER 2 and
 * VOLUNTEER 3, so a switch on a role can branch on an int.
 */
package app.roles;

import nu.veldezo.event_core.data.model.ProfileRole;

public abstract class ProfileRoleOrdinals {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ProfileRole;

    static {
        int[] is = new int[ProfileRole.values().length];
        // A role missing at run time leaves its slot at 0 instead of failing class loading.
        try {
            is[ProfileRole.PARTICIPANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProfileRole.SUPPORTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProfileRole.VOLUNTEER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ProfileRole = is;
    }
}
