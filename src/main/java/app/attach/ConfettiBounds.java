package app.attach;

import android.content.Context;

import app.json2.i_2;

public final class ConfettiBounds
    implements v7.a_2
{
    public int mask;

    @Override
    public int c(Context context, String feature, boolean b) {
        return 0;
    }

    @Override
    public int h(Context context, String feature) {
        return mask;
    }

    public ConfettiBounds() {
    }

    public ConfettiBounds(int mask) {
        this.mask = mask;
    }

        /**
         * ORs getMask of each feature enabled by default. Masks 1 and 4 give 5. An empty array
         * gives 0. More than 31 entries is rejected so each can have its own int bit.
         */
        public static ConfettiBounds ofFeatures(i_2[] features) {
        int index = 0;
        if (features.length > 31) {
            throw new IllegalArgumentException(String.format("Can not use type `%s` with JacksonFeatureSet: too many entries (%d > 31)", new Object[]{features[0].getClass().getName(), Integer.valueOf(features.length)}));
        }
        int length = features.length;
        int enabledMask = 0;
        while (index < length) {
            i_2 feature = features[index];
            if (feature.enabledByDefault()) {
                enabledMask |= feature.getMask();
            }
            index++;
        }
        return new ConfettiBounds(enabledMask);
    }
}
