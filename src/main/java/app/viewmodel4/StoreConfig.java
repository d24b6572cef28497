/*
 * Immutable pair of an F0_2 store owner and a ViewModelConfig, both fixed at construction.
 */
package app.viewmodel4;

import androidx.lifecycle.F0_2;

import modelconfig.ViewModelConfig;

public final class StoreConfig {
    public final ViewModelConfig _config;
    public final F0_2 _storeOwner;

    public StoreConfig(F0_2 f02, ViewModelConfig config) {
        this._storeOwner = f02;
        this._config = config;
    }
}
