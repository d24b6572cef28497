/*
 * Describes one navigation step to the article bottom sheet as a value object: getActionId names
 * the global action, getArguments packs articleId into a Bundle, and equals and hashCode compare
 * only articleId, so two actions built with the same id count as equal.
 */
package app.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import text.StringBuilders;

public final class ArticleBottomSheetAction implements NavDirections {
    public final long articleId;

    public ArticleBottomSheetAction(long articleId) {
        this.articleId = articleId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key "articleId" is what the destination reads, so renaming it breaks the argument
        // hand-off.
        bundle.putLong("articleId", this.articleId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_articleBottomSheetFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleBottomSheetAction) || this.articleId != ((ArticleBottomSheetAction) obj).articleId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the upper 32 bits into the lower ones; articleId 5 hashes to 5.
        return Long.hashCode(this.articleId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGlobalArticleBottomSheetFragment(articleId=");
        return StringBuilders.appendLongAndSuffix(this.articleId, ")", sb);
    }
}
