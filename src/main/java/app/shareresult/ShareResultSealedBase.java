package app.shareresult;

/**
 * Abstract base class with no members, so subclasses inherit no state or behaviour from it.
 */
public abstract class ShareResultSealedBase {
}
