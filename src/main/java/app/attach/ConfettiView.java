/*
 * Draws the particle list that ConfettiEmitter shares with it, lets a touch pick up a particle,
 * drag it and throw it, and detaches itself from its parent once flagged as removed. Removal is
 * done in two steps: the flag is set and a layout is requested, then onLayoutChange takes the view
 * out inside that layout pass.
 */
package app.attach;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

import confetti.ConfettiParticle;

public final class ConfettiView
        extends View
        implements View.OnLayoutChangeListener {
    /**
     * Once true, nothing is drawn and the next layout change of the parent detaches the view.
     */
    public boolean removed;

    /**
     * Starts false, so touches pass to the default View handling until it is enabled.
     */
    public boolean touchEnabled;

    public ArrayList<ConfettiParticle> particles;

    /**
     * The particle being dragged, or null when no drag is in progress.
     */
    public ConfettiParticle touchedParticle;

    public ConfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        ViewGroup parent = (ViewGroup) getParent();
        // Removing before adding keeps the listener from being registered twice when the view is
        // attached again.
        parent.removeOnLayoutChangeListener(this);
        parent.addOnLayoutChangeListener(this);

        // A view attached without a particle list flags itself and requests a layout so that it
        // gets removed.
        if (((particles == null) && !removed)) {
            removed = true;
            getParent().requestLayout();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!removed) {
            canvas.save();
            for (ConfettiParticle p : particles) {
                // A dragged particle follows the finger plus its grab offset and is drawn even if
                // it is finished or not visible.
                if (p.dragging) {
                    p.draw(canvas,
                                p.touchX + p.offsetX,
                                p.touchY + p.offsetY,
                                p.rotation);
                } else if (p.visible && !p.finished) {
                    p.draw(canvas, p.positionX, p.positionY, p.rotation);
                }
            }
            canvas.restore();
        }
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int leftWas,
                               int topWas, int rightWas, int bottomWas) {
        // removeViewInLayout is used because this runs inside the parent's layout pass; a null
        // parent means the view is already detached.
        if (removed) {
            ViewParent parent = getParent();
            if ((parent != null) && (parent instanceof ViewGroup)) {
                ViewGroup parentGroup = (ViewGroup) parent;
                parentGroup.removeViewInLayout(this);
                parentGroup.removeOnLayoutChangeListener(this);
                parentGroup.invalidate();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            switch (event.getAction()) {
                // Down (0): a hit test against the unscaled bitmap rectangle at each particle's
                // position, in list order, so the first match is the one picked up.
                case 0:
                    for (ConfettiParticle p : particles) {
                        float x = event.getX();
                        float y = event.getY();
                        if ((p.positionX <= x)
                                && (x <= (p.positionX + p.bitmap.getWidth()))
                                && (p.positionY <= y)
                                && (y <= (p.positionY + p.bitmap.getHeight()))) {
                            p.dragging = true;
                            p.touchX = x;
                            p.touchY = y;
                            // The offset keeps the grabbed point under the finger instead of
                            // snapping the particle's corner to it.
                            p.offsetX = p.positionX - x;
                            p.offsetY = p.positionY - y;
                            p.velocityTracker = VelocityTracker.obtain();
                            p.velocityTracker.addMovement(event);
                            touchedParticle = p;
                            return true;
                        }
                    }
                    break;
                case 1:
                case 3:
                    if (touchedParticle != null) {
                        ConfettiParticle q = touchedParticle;
                        q.velocityTracker.addMovement(event);
                        // Units of 1 give pixels per millisecond, matching the millisecond play
                        // time used to move particles.
                        q.velocityTracker.computeCurrentVelocity(1);
                        // Up (1) or cancel (3): the particle restarts from the release point with
                        // the throw velocity as its speed, and -1 makes the update listener reset
                        // its start time on the next frame.
                        q.startTime = -1;
                        q.xStart = q.offsetX + event.getX();
                        q.yStart = q.offsetY + event.getY();
                        q.xSpeed = q.velocityTracker.getXVelocity();
                        q.ySpeed = q.velocityTracker.getYVelocity();
                        q.spin = q.rotation;
                        // The tracker is recycled and cleared, so a fresh one is obtained on the
                        // next grab.
                        q.velocityTracker.recycle();
                        q.velocityTracker = null;
                        q.checkBounds(q.bounds);
                        q.dragging = false;
                        touchedParticle = null;
                        return true;
                    }
                    break;
                case 2:
                    if (touchedParticle != null) {
                        ConfettiParticle q = touchedParticle;
                        // Move (2): updates the finger position used when drawing and feeds the
                        // tracker for the eventual release velocity.
                        q.touchX = event.getX();
                        q.touchY = event.getY();
                        q.velocityTracker.addMovement(event);
                        q.velocityTracker.computeCurrentVelocity(1);
                        q.velocityTracker.getXVelocity();
                        q.velocityTracker.getYVelocity();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        // Events not consumed above go to the default View handling.
        if (super.onTouchEvent(event)) {
            return true;
        }
        return false;
    }
}
