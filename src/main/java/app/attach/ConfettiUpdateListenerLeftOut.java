// Left out of the build (README): cases 1-11 and the default case of app.attach.ConfettiUpdateListener, which
// drive library internals under R8 names no served library has (N2 fast scroller, material3 slider labels g_2/v8.a_2,
// BottomSheetBehavior's p8.h_2 drawable, PageIndicatorView's com.rd.animation.type.*, pa.*, g8.g_2, TextInputLayout.v0)
// or a package-private library member (CollapsingToolbarLayout.setScrimAlpha); no file of the tree builds these types.
package app.attach;

import N2.A_2;
import N2.v_2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.rd.animation.type.i_2;
import g2.W_2;
import java.util.WeakHashMap;
import p8.h_2;

final class ConfettiUpdateListenerLeftOut {
    public final int type;
    public final Object target;

    ConfettiUpdateListenerLeftOut(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onAnimationUpdate(android.animation.ValueAnimator valueAnimator) {
        switch (this.type) {
        case 1:
            // Scales a Float fraction to 0–255 alpha. For example, 0.5 gives 127.
            int alpha = (int) ((Float) valueAnimator.getAnimatedValue() * 255.0f);
            v_2 scroller = (v_2) target;
            scroller.c.setAlpha(alpha);
            scroller.d.setAlpha(alpha);
            scroller.s.invalidate();
            break;
        case 2:
            float animatedFraction = valueAnimator.getAnimatedFraction();
            ((A_2) target).m = animatedFraction;
            break;
        case 3:
            // This animator must produce Integer values, or the cast fails.
            int scrimAlpha = (Integer) valueAnimator.getAnimatedValue();
            ((CollapsingToolbarLayout) target).setScrimAlpha(scrimAlpha);
            break;
        case 4:
            float interpolation = (Float) valueAnimator.getAnimatedValue();
            h_2 sheetDrawable = ((BottomSheetBehavior<?>) target).i;
            // A null i skips the frame.
            if (sheetDrawable != null) {
                sheetDrawable.m(interpolation);
            }
            break;
        case 5:
            float fraction = (Float) valueAnimator.getAnimatedValue();
            com.google.android.material.slider.g_2 slider = (com.google.android.material.slider.g_2) target;
            // Each label's fields are set before invalidateSelf, so its redraw sees the new
            // fraction.
            for (v8.a_2 label : (ArrayList<v8.a_2>) slider.l) {
                label.N = 1.2f;
                label.L = fraction;
                label.M = fraction;
                label.O = O7.a_2.b(0.0f, 1.0f, 0.19f, 1.0f, fraction);
                label.invalidateSelf();
            }
            WeakHashMap viewMap = W_2.a;
            // Schedules the slider redraw for the next animation frame.
            slider.postInvalidateOnAnimation();
            break;
        case 6:
            com.rd.animation.type.b_2 colorAnimation = (com.rd.animation.type.b_2) target;
            // Named values need a PropertyValuesHolder with exactly this name. Otherwise
            // getAnimatedValue returns null and unboxing throws.
            int color = (Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR");
            int reverseColor = (Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR_REVERSE");

            // The same value object is mutated in place every frame and handed to the listener.
            pa.a_2 colorValue = (pa.a_2) colorAnimation.g;
            colorValue.a = color;
            colorValue.b = reverseColor;

            g8.g_2 colorListener = colorAnimation.b;
            if (colorListener != null) {
                colorListener.q(colorValue);
            }
            break;
        case 7:
            com.rd.animation.type.f_2 fillAnimation = (com.rd.animation.type.f_2) target;
            // Every name read here must exist on the animator, or unboxing a null throws.
            int fillColor = (Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR");
            int fillReverseColor = (Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR_REVERSE");
            int radius = (Integer) valueAnimator.getAnimatedValue("ANIMATION_RADIUS");
            int reverseRadius = (Integer) valueAnimator.getAnimatedValue("ANIMATION_RADIUS_REVERSE");
            int stroke = (Integer) valueAnimator.getAnimatedValue("ANIMATION_STROKE");
            int reverseStroke = (Integer) valueAnimator.getAnimatedValue("ANIMATION_STROKE_REVERSE");

            pa.c_2 fillValue = fillAnimation.h;
            fillValue.a = fillColor;
            fillValue.b = fillReverseColor;
            fillValue.c = radius;
            fillValue.d = reverseRadius;
            fillValue.e = stroke;
            fillValue.f = reverseStroke;

            g8.g_2 fillListener = fillAnimation.b;
            if (fillListener != null) {
                fillListener.q(fillValue);
            }
            break;
        case 8:
            com.rd.animation.type.g_2 scaleAnimation = (com.rd.animation.type.g_2) target;
            // Every name read here must exist on the animator, or unboxing a null throws.
            int scaleColor = (Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR");
            int scaleReverseColor = (Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR_REVERSE");
            int scale = (Integer) valueAnimator.getAnimatedValue("ANIMATION_SCALE");
            int reverseScale = (Integer) valueAnimator.getAnimatedValue("ANIMATION_SCALE_REVERSE");

            pa.d_2 scaleValue = scaleAnimation.j;
            scaleValue.a = scaleColor;
            scaleValue.b = scaleReverseColor;
            scaleValue.c = scale;
            scaleValue.d = reverseScale;

            g8.g_2 scaleListener = scaleAnimation.b;
            if (scaleListener != null) {
                scaleListener.q(scaleValue);
            }
            break;
        case 9:
            com.rd.animation.type.b_2 slideAnimation = (com.rd.animation.type.b_2) target;
            int coordinate = (Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE");
            pa.e_2 slideValue = (pa.e_2) slideAnimation.g;
            slideValue.a = coordinate;

            g8.g_2 slideListener = slideAnimation.b;
            if (slideListener != null) {
                slideListener.q(slideValue);
            }
            break;
        case 10:
            com.rd.animation.type.b_2 swapAnimation = (com.rd.animation.type.b_2) target;
            // Both coordinate names must be registered on the animator.
            int swapCoordinate = (Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE");
            int reverseCoordinate = (Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE_REVERSE");

            pa.f_2 swapValue = (pa.f_2) swapAnimation.g;
            swapValue.a = swapCoordinate;
            swapValue.b = reverseCoordinate;

            g8.g_2 swapListener = swapAnimation.b;
            if (swapListener != null) {
                swapListener.q(swapValue);
            }
            break;
        case 11:
            i_2 dropAnimation = (i_2) target;
            int dropValue = (Integer) valueAnimator.getAnimatedValue();
            pa.g_2 animationValue = dropAnimation.i;
            animationValue.c = dropValue;

            g8.g_2 dropListener = dropAnimation.b;
            if (dropListener != null) {
                dropListener.q(animationValue);
            }
            break;
        default:
            ((TextInputLayout) target).v0.p((Float) valueAnimator.getAnimatedValue());
            break;
        }
    }
}
