/*
 * Wraps a ComposableLambdaImpl that Compose reaches through invoke, which either skips the group
 * or calls that lambda with a fixed first argument and fixed flags. Mode 0 passes b_2.a from
 * androidx.compose.foundation.layout with 0. Every other mode builds a new Dimension(Float.NaN)
 * and passes it with 6, so modes 1 and above behave the same.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.density.Dimension;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ModeContentLambda implements Function2 {
    public final int mode;
    public final ComposableLambdaImpl content;

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerInput;
                int flags = ((Number) revisionInput).intValue();
                ComposerImpl impl;
                // The second argument is the changed-flags int. When its low two bits equal 2 and
                // the composer reports skipping, the group is skipped and content is not called.
                // For example, flags 6 give 6 & 3 = 2 and allow skipping, while flags 7 give 3 and
                // always call content. The cast to ComposerImpl happens only after the bit test
                // passes.
                if ((flags & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    Integer zero = 0;
                    this.content.invoke(androidx.compose.foundation.layout.b_2.a, composer, zero);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerInput;
                int flags = ((Number) revisionInput).intValue();
                ComposerImpl impl;
                if ((flags & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    Dimension scaleSpec = new Dimension(Float.NaN);
                    Integer six = 6;
                    this.content.invoke(scaleSpec, composer, six);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerInput;
                int flags = ((Number) revisionInput).intValue();
                ComposerImpl impl;
                if ((flags & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    Dimension scaleSpec = new Dimension(Float.NaN);
                    Integer six = 6;
                    this.content.invoke(scaleSpec, composer, six);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ModeContentLambda(ComposableLambdaImpl content, int mode) {
        this.mode = mode;
        this.content = content;
    }
}
