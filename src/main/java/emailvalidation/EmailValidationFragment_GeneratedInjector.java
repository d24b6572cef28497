package emailvalidation;

/**
 * Hilt injector entry for EmailValidationFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface EmailValidationFragment_GeneratedInjector {
}
