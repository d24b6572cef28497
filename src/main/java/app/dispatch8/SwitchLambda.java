package app.dispatch8;

/**
 * Something that can be refreshed; RefreshCoroutine calls refresh once per run.
 */
public interface SwitchLambda {
    void refresh();
}
