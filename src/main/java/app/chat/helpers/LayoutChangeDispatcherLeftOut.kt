// Left out of the build (README): the case R8 merged in from camera-view's PreviewView (its own layout-change
// listener: redraw the preview and re-attach to the controller when the size changes); it calls PreviewView
// internals under R8 names (PreviewView.l, a(), d_2.f()) that the served camera-view does not have, and no app
// code builds this kind.
package app.chat.helpers

import androidx.camera.view.PreviewView

private object LayoutChangeDispatcherLeftOut {
    fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (type) {
            else -> { val implementationMode = PreviewView.l; val previewView = target as PreviewView
                // Compares sizes, not positions, so a view that only moves without resizing is
                // ignored here.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    previewView.a()
                    com.google.common.reflect.d_2.f()
                    previewView.viewPort }
            }
        }
    }
}
