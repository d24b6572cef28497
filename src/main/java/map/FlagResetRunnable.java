/*
 * Runnable whose mode 0 sets the held LazyHolder's isBusy to false; any other mode only calls
 * getClass on the holder and changes nothing.
 */
package map;

public final class FlagResetRunnable implements Runnable {
    public final int mode;
    public final LazyHolder target;

    public FlagResetRunnable(LazyHolder lazyHolder, int mode) {
        this.mode = mode;
        this.target = lazyHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.isBusy = false;
                return;
            default:
                this.target.getClass();
                return;
        }
    }
}
