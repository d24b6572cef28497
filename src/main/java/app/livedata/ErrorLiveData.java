/*
 * Passes bit 2 of flags on as a boolean: flags 3 gives true, 1 gives false.
 */
package app.livedata;

public final class ErrorLiveData
    extends ConsumableLiveData
{
    public ErrorLiveData(int flags) { super((flags & 2) != 0); }
}
