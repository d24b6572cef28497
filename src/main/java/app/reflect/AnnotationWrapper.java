/*
 * Wraps one Annotation so it can serve as an ElementSource, adding no behaviour.
 */
package app.reflect;

import elements.ElementSource;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements ElementSource {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }
}
