package confetti;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.VelocityTracker;

import app.attach.RandomSource;

/**
 * One confetti piece: a bitmap moved along x and y and spun, each axis with a start, a speed per
 * millisecond and an acceleration. ConfettiEmitter sets the motion, ConfettiUpdateListener moves it
 * each frame and ConfettiView draws it (or lets the user drag it).
 */
public final class ConfettiParticle {
    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Out value of computeAxis: [0] is the position on the axis at the given time. */
    public final float[] coords = new float[2];

    public long startTime;
    public float xStart;
    public float yStart;
    public float xSpeed;
    public float ySpeed;
    public float xAccel;
    public float yAccel;
    /** Milliseconds until the x (y) speed stops changing; null while it never does. */
    public Float xLimit;
    public Float yLimit;
    /** Start rotation, rotation speed and rotation acceleration. */
    public float spin;
    public float spinSpeed;
    public float scale;
    /** Rotation speed the acceleration stops at (null: none), and when it gets there. */
    public Float wobble;
    public Float wobbleLimit;
    /** Time to live in milliseconds; negative means until the particle leaves the bounds. */
    public long maxTime;
    /** Milliseconds until the particle is finished: maxTime or the time it leaves the bounds. */
    public float lifeSpan;
    public RandomSource interpolator;
    public Rect bounds;

    public float positionX;
    public float positionY;
    public float rotation;
    public int alpha;
    public boolean visible;
    public boolean finished;

    public boolean dragging;
    public float touchX;
    public float touchY;
    public float offsetX;
    public float offsetY;
    public VelocityTracker velocityTracker;

    public ConfettiParticle(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Position on one axis after elapsed milliseconds: start + speed*t + accel*t*t/2 while the
     * speed still changes; from limit on, the particle keeps moving at targetSpeed.
     */
    public static void computeAxis(float[] out, long elapsed, float start, float speed, float accel, Float limit, Float targetSpeed) {
        out[1] = (targetSpeed != null && limit != null && elapsed >= limit) ? targetSpeed : accel * elapsed + speed;
        if (limit == null || elapsed < limit) {
            out[0] = start + speed * elapsed + 0.5f * accel * elapsed * elapsed;
        } else {
            float t = limit;
            out[0] = start + speed * t + 0.5f * accel * t * t + (elapsed - t) * targetSpeed;
        }
    }

    /**
     * Milliseconds until the speed reaches targetSpeed: null when there is no target or it is never
     * reached, 0 when it is reached at once.
     */
    public static Float timeToTarget(Float targetSpeed, float speed, float accel) {
        if (targetSpeed == null) {
            return null;
        }
        if (accel != 0.0f) {
            long time = (long) ((targetSpeed - speed) / accel);
            return (float) (time > 0 ? time : 0);
        }
        return targetSpeed < speed ? 0.0f : null;
    }

    /** Milliseconds until the position on one axis passes minBound or maxBound (Long.MAX_VALUE: never). */
    public static long timeToBound(float start, float speed, float accel, Float limit, Float targetSpeed, int minBound, int maxBound) {
        if (accel != 0.0f) {
            int bound = accel > 0 ? maxBound : minBound;
            if (limit == null || limit < 0) {
                double root = Math.sqrt(2 * accel * bound - 2 * accel * start + speed * speed);
                double first = (-root - speed) / accel;
                if (first > 0) {
                    return (long) first;
                }
                double second = (root - speed) / accel;
                if (second > 0) {
                    return (long) second;
                }
                return Long.MAX_VALUE;
            }
            double time = (bound - start - speed * limit - 0.5 * accel * limit * limit + targetSpeed * limit) / targetSpeed;
            return time > 0 ? (long) time : Long.MAX_VALUE;
        }
        float actualSpeed = limit == null ? speed : targetSpeed;
        int bound = actualSpeed > 0 ? maxBound : minBound;
        if (actualSpeed != 0) {
            double time = (bound - start) / actualSpeed;
            return time > 0 ? (long) time : Long.MAX_VALUE;
        }
        return Long.MAX_VALUE;
    }

    /**
     * Keeps the bounds the particle is drawn in, and works out when each speed reaches its target
     * and how long the particle lives: maxTime, or until it leaves the bounds if that comes first.
     */
    public void checkBounds(Rect bounds) {
        this.bounds = bounds;
        xLimit = timeToTarget(null, xSpeed, xAccel);
        yLimit = timeToTarget(null, ySpeed, yAccel);
        wobbleLimit = timeToTarget(wobble, spinSpeed, scale);

        long life = maxTime >= 0 ? maxTime : Long.MAX_VALUE;
        life = Math.min(life, timeToBound(xStart, xSpeed, xAccel, xLimit, null, bounds.left - bitmap.getWidth(), bounds.right));
        life = Math.min(life, timeToBound(yStart, ySpeed, yAccel, yLimit, null, bounds.top - bitmap.getHeight(), bounds.bottom));
        lifeSpan = life;
    }

    /** Draws the bitmap at x, y turned by rotation degrees around its centre, clipped to the bounds. */
    public void draw(Canvas canvas, float x, float y, float rotation) {
        canvas.save();
        canvas.clipRect(bounds);
        matrix.reset();
        paint.setAlpha(alpha);
        matrix.preTranslate(x, y);
        matrix.preRotate(rotation, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }
}
