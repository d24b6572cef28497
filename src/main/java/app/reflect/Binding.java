/*
 * Pairs a LoginCoroutine key with an AnalyticsEvent value in final fields, without null checks.
 */
package app.reflect;

import analytics.AnalyticsEvent;

import app.classid.LoginCoroutine;

public final class Binding {
    public final LoginCoroutine key;
    public final AnalyticsEvent value;

    public Binding(LoginCoroutine loginCoroutine, AnalyticsEvent componentFactory) {
        this.key = loginCoroutine;
        this.value = componentFactory;
    }
}
