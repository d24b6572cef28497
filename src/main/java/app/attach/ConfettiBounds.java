/*
 * Implements the version-policy callback by answering one query with a stored integer and the
 * other with zero, and builds that integer from a feature list. The same integer is the horizontal
 * spread that ConfettiEmitter uses when placing new particles.
 */
package app.attach;

import android.content.Context;

import com.fasterxml.jackson.core.util.JacksonFeature;

public final class ConfettiBounds
    implements com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions
{
    public int mask;

    @Override
    public int zzb(Context context, String feature, boolean b) {
        return 0;
    }

    @Override
    public int zza(Context context, String feature) {
        return mask;
    }

    public ConfettiBounds() {
    }

    public ConfettiBounds(int mask) {
        this.mask = mask;
    }

        public static ConfettiBounds ofFeatures(JacksonFeature[] features) {
        int index = 0;
        // Each feature contributes its own mask bits to one int, so more than 31 entries are
        // rejected before any are read; an empty array yields 0.
        if (features.length > 31) {
            throw new IllegalArgumentException(String.format("Can not use type `%s` with JacksonFeatureSet: too many entries (%d > 31)", new Object[]{features[0].getClass().getName(), Integer.valueOf(features.length)}));
        }
        int length = features.length;
        int enabledMask = 0;
        while (index < length) {
            JacksonFeature feature = features[index];
            if (feature.enabledByDefault()) {
                // OR-ing makes duplicates harmless: enabled features with masks 1 and 4 give 5.
                enabledMask |= feature.getMask();
            }
            index++;
        }
        return new ConfettiBounds(enabledMask);
    }
}
