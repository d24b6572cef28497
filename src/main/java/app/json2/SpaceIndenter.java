package app.json2;

import util.lazy.AnnotationIntrospection;

public final class SpaceIndenter extends AnnotationIntrospection {

    /**
     * Shared instance; the class adds no fields or methods of its own.
     */
    public static final SpaceIndenter INSTANCE = new SpaceIndenter();
}
