package text;

/**
 * The first-strong direction algorithm: a holder given it decides a text's direction by its first
 * strongly directional character (see app.billing.MultiStateHolder.isRtlText).
 */
public final class DirectionAlgorithm {
    public static final DirectionAlgorithm INSTANCE = new DirectionAlgorithm();

    private DirectionAlgorithm() {
    }
}
