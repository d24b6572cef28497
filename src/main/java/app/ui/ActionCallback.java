/*
 * Single-method callback: implementers run one argument-free action in perform.
 */
package app.ui;

public interface ActionCallback {

    void perform();
}
