package app.article;

/**
 * Hilt injector entry for ArticleBottomSheetFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface ArticleSheetInjector {
}
