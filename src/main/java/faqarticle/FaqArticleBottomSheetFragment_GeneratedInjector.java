package faqarticle;

/**
 * Hilt injector entry for FaqArticleBottomSheetFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface FaqArticleBottomSheetFragment_GeneratedInjector {
}
