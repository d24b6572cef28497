package app.shareresult;

/**
 * Empty marker interface that declares no methods and adds no behaviour.
 */
public interface ShareResultMarker {
}
