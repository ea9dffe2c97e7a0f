/*
 * Static interpolation helpers plus shared easing interpolator instances, which MotionSpec uses to
 * replace platform interpolators.
 */
package motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import easing.EaseInInterpolator;
import easing.EaseInOutInterpolator;
import easing.EaseOutInterpolator;

import numeric.ListUtils;

public abstract class MathUtils {

    /** Linearly interpolates between min and max */
    public static float lerp(float min, float max, float fraction) {
        return ListUtils.multiplyAdd(max, min, fraction, min);
    }

    /** Linearly interpolates between min and max */
    public static int lerpInt(float fraction, int min, int max) {
        // The scaled span is rounded before min is added: fraction 0.5, min 0 and max 3 give
        // round(1.5) = 2.
        return Math.round(fraction * (max - min)) + min;
    }

    /** Maps a fraction between two sub-ranges */
    public static float mapRange(
            float outMin, float outMax, float inMin, float inMax, float fraction) {
        // Fractions outside the input range clamp to the ends. If inMin equals inMax, every
        // fraction hits one of these returns, so the division below never divides by zero.
        if (fraction <= inMin) {
            return outMin;
        }
        if (fraction >= inMax) {
            return outMax;
        }
        // For outputs 0 to 100, inputs 0.2 to 0.6 and fraction 0.4, the inner fraction is 0.5 and
        // the result is 50.
        return MathUtils.lerp(outMin, outMax, (fraction - inMin) / (inMax - inMin));
    }

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    public static final EaseInOutInterpolator fastOutSlowInInterpolator = new EaseInOutInterpolator();

    public static final EaseInInterpolator accelerateInterpolator = new EaseInInterpolator();

    public static final EaseOutInterpolator decelerateInterpolator = new EaseOutInterpolator();

    public static final DecelerateInterpolator plainDecelerateInterpolator =
            new DecelerateInterpolator();

}
