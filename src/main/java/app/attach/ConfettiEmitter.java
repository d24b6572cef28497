/*
 * Runs one confetti burst. The constructor builds a full-size ConfettiView and hands it the same
 * particle list this class fills, and sizes the bounds from the container. ConfettiUpdateListener
 * with type 0 calls emitParticles on each frame and moves finished particles into the pool, which
 * emitParticles drains before it allocates new ones.
 */
package app.attach;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

import confetti.ConfettiParticle;

import drawables.DrawableList;

/**
 * Manages the state of the confetti animation
 *
 */
public final class ConfettiEmitter
{
	/**
	 * Taken from the container's size at construction, so a container that is not yet laid out
	 * gives an empty 0x0 rect.
	 */
	public final Rect bounds;
	public final ConfettiView view;
    public final FrameLayout container;
    public final long duration;

    public final ConfettiBounds config;

	public float centerX;
	public float rangeX;
	public float centerY;
	public float rangeY;
	public int rotationRange;
	public float sizeCenter;
	public float sizeRange;
	public Float wobbleCenter;
	public Float wobbleRange;
    public RandomSource interpolator;

	public int emitted;
	/**
	 * Zero means no frame has been seen yet; the update listener records the first play time here
	 * and then advances it as particles are emitted.
	 */
	public long lastUpdate;
	/**
	 * Particles per millisecond, scaled by a random factor on each frame.
	 */
	public float spawnRate;
	/**
	 * Milliseconds that lastUpdate moves forward for each emitted particle.
	 */
	public float spawnFactor;
	/**
	 * Emission stops once play time reaches this, and the animation ends once it has passed and no
	 * particles remain.
	 */
	public long endTime;

    /**
     * Holds finished particles that the update listener has recycled, so pooled ones are reused
     * before new ones are allocated.
     */
    public final LinkedList pool;
	/**
	 * This is the same list instance the view draws from, so anything added here appears on the
	 * next invalidate.
	 */
	public final ArrayList particles;
	public final Random random;

	public ValueAnimator animator;

    public final DrawableList source;

	public ConfettiEmitter(Context context, DrawableList source,
                           ConfettiBounds config,
                           FrameLayout container)
    {
		this.random = new Random();
        this.pool = new LinkedList();
		this.particles = new ArrayList(300);
        this.source = source;
        this.config = config;
		this.container = container;

		// The confetti view
		view = new ConfettiView(context, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(
                                 ViewGroup.LayoutParams.MATCH_PARENT,
                                 ViewGroup.LayoutParams.MATCH_PARENT));

		// Default elevation
		final int defaultElevation = context.getResources().getDimensionPixelOffset(
                R.dimen.confetti_default_elevation);
		view.setElevation(defaultElevation);

		// Setup the particle list
        view.particles = particles;

		// Listen for attach state changes of the confetti view
		view.addOnAttachStateChangeListener(new AttachStateListener(0, this));

		// Copied into every particle's maxTime.
		duration = -1;

		// Calculate the bounds of the animation
		bounds = new Rect(0, 0, container.getWidth(), container.getHeight());
    }

    /**
     * Returns a + b*u where u is in [-1, 1); for a=10, b=4 and nextFloat 0.75, (1.5-1)*4+10 = 12.
     */
    public static float randomInRange(float a, float b, Random random) {
		return (((random.nextFloat() * 2.0f) - 1.0f) * b) + a;
	}

    public final void emitParticles(int count, long currentTime) {
        for (int i = 0; i < count; i++) {
            // Get a particle, either from the pool or generate a new one
            ConfettiParticle particle = (ConfettiParticle) this.pool.poll();
            Random random = this.random;
            if (particle == null) {
                // The source must hold at least one bitmap, since nextInt(0) throws
                // IllegalArgumentException.
                ArrayList bitmaps = this.source.bitmaps;
                particle = new ConfettiParticle(
                    (Bitmap) bitmaps.get(random.nextInt(bitmaps.size())));
            }

            // Reset the particle state
            particle.yStart = 0.0f;
            particle.xStart = 0.0f;
            particle.ySpeed = 0.0f;
            particle.xSpeed = 0.0f;
            particle.yAccel = 0.0f;
            particle.xAccel = 0.0f;
            Float wobble = null;
            particle.yLimit = null;
            particle.xLimit = null;
            particle.spin = 0.0f;
            particle.spinSpeed = 0.0f;
            particle.scale = 0.0f;
            particle.wobble = null;
            particle.wobbleLimit = null;
            particle.maxTime = 0L;
            particle.lifeSpan = 0.0f;
            particle.interpolator = null;
            particle.positionY = 0.0f;
            particle.positionX = 0.0f;
            particle.rotation = 0.0f;
            particle.alpha = 255;
            particle.visible = false;
            particle.finished = false;
            particle.startTime = currentTime;

            // Random x position across the configured width, y starts above the view
            float origin = 0;
            // x is spread over [0, mask); with mask 1080 and nextFloat 0.5 it starts at 540.
            // Because origin is 0, y is always -100, yet one random float is still drawn.
            particle.xStart = config.mask * random.nextFloat() + origin;
            particle.yStart = random.nextFloat() * origin + -100;

            // Calculate the x and y speed and acceleration
            particle.xSpeed = randomInRange(centerX, rangeX, random);
            particle.ySpeed = randomInRange(centerY, rangeY, random);
            // Zero ranges give 0 but each call still draws a float, so the order of these calls
            // fixes which random value each field receives.
            particle.xAccel = randomInRange(0.0f, 0.0f, random);
            particle.yAccel = randomInRange(0.0f, 0.0f, random);
            particle.spin = randomInRange(origin, rotationRange, random);
            particle.spinSpeed = randomInRange(0.0f, 0.0f, random);

            // Set the particles size, interpolator and duration
            particle.scale = randomInRange(sizeCenter, sizeRange, random);
            // Wobble is applied only when a centre is set, and wobbleRange must then be non-null
            // as well.
            if (wobbleCenter != null) {
                wobble = randomInRange(wobbleCenter.floatValue(),
                                       wobbleRange.floatValue(), random);
            }
            particle.wobble = wobble;
            particle.maxTime = duration;
            particle.interpolator = interpolator;

            // Calculate the particle bounds
            particle.checkBounds(bounds);

            // Add the particle to the list
            particles.add(particle);
        }
    }
}
