package app.camera;

import app.imaging2.EventDao;

import androidx.camera.core.impl.c0_2;
import androidx.camera.core.impl.l_2;
import androidx.camera.core.z_2;

/**
 * Forwards a, b and d to the delegate unchanged.
 */
public final class ZoomStateWrapper implements z_2 {
    public final l_2 delegate;

    public ZoomStateWrapper(l_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final c0_2 a() {
        return delegate.a();
    }

    @Override
    public final void b(EventDao event) {
        delegate.b(event);
    }

    @Override
    public final long d() {
        return delegate.d();
    }

    /**
     * Always 0, whatever the delegate would report.
     */
    @Override
    public final int e() {
        return 0;
    }
}
