/*
 * Marker interface: a Source subtype that declares no members of its own.
 */
package app.di4;

import nodes.Source;

public interface ActivityComponent extends Source {}
