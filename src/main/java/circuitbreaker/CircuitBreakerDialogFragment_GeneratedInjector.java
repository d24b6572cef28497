package circuitbreaker;

/**
 * Hilt injector entry for CircuitBreakerDialogFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface CircuitBreakerDialogFragment_GeneratedInjector {
}
