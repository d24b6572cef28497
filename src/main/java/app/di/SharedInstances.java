/*
 * Holds one eagerly created SharedInstances instance and a TaggedHolder built over Kotlin's empty
 * list, both as static constants set at class load.
 */
package app.di;

import kotlin.collections.EmptyList;
import app.core.TaggedHolder;

public final class SharedInstances {
    public static final SharedInstances instance = new SharedInstances();
    public static final TaggedHolder helper = new TaggedHolder(EmptyList.INSTANCE);
}
