/*
 * Empty marker interface; MainActivity's generated component is cast through it before the cast to
 * SingletonComponent.
 */
package app.main;

public interface ActivityComponent {
}
