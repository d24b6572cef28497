/*
 * Joins NodeContainer and AppComponent into one type without adding members.
 */
package app.di4;

import nodes.NodeContainer;

public interface ApplicationComponent extends NodeContainer, AppComponent {}
