/*
 * Component contract exposing a serializer, a type table list, version preferences and an
 * ActivityComponent, on top of Declaration and Member.
 */
package app.di4;

import nodes.Declaration;
import nodes.Member;
import typetable.TypeTableList;
import version.VersionPreferences;

public interface AppComponent extends Declaration, Member {
    kotlin.reflect.jvm.internal.impl.protobuf.b_2 getSerializer();

    TypeTableList getSettings();

    VersionPreferences getPreferences();

    ActivityComponent getActivityComponent();
}
