/*
 * Builds a motion spec from an animator resource. loadFromResource inflates it, and fromAnimators
 * turns each ObjectAnimator into that property's value holders and an AnimationTiming, both keyed
 * by property name. Platform interpolators are swapped for the easing curves in MathUtils.
 * Equality and hash depend on the timings alone.
 */
package motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import collection.SimpleMap;

public final class MotionSpec {

    private static final String LOG_TAG = "MotionSpec";

    public final SimpleMap timings = new SimpleMap();
    public final SimpleMap propertyValues = new SimpleMap();

    /**
     * Returns null when inflation yields nothing or anything throws, including the
     * IllegalArgumentException from fromAnimators, after logging a warning with the resource id in
     * hex.
     */
    public static MotionSpec loadFromResource(Context context, int id) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            if (animator instanceof AnimatorSet) {
                // Only the set's direct children are used. A nested AnimatorSet among them is not
                // an ObjectAnimator, so fromAnimators rejects it and this method returns null.
                return fromAnimators((((AnimatorSet) animator).getChildAnimations()));
            }
            if (animator != null) {
                ArrayList<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return fromAnimators(animators);
            }
            return null;
        } catch (Exception e) {
            String errorMessage = "Can't load animation resource ID #0x" + Integer.toHexString(id);
            Log.w(LOG_TAG, errorMessage, e);
        }
        return null;
    }

    public static MotionSpec fromAnimators(ArrayList<Animator> animators) {
        MotionSpec spec = new MotionSpec();
        for (int i = 0, size = animators.size(); i < size; i++) {
            Animator animator = animators.get(i);
            // Throws for any animator that is not an ObjectAnimator, while an empty list gives a
            // spec with no entries.
            if (!(animator instanceof ObjectAnimator)) {
                String errorMessage = "Animator must be an ObjectAnimator: " + animator;
                throw new IllegalArgumentException(errorMessage);
            }

            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            spec.propertyValues.put(objectAnimator.getPropertyName(), objectAnimator.getValues());
            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // Platform interpolators are replaced by the matching easing curves
            if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
                // A null interpolator gets the same curve as AccelerateDecelerate, and
                // interpolator types not matched here are kept unchanged.
                interpolator = MathUtils.fastOutSlowInInterpolator;
            } else if (interpolator instanceof AccelerateInterpolator) {
                interpolator = MathUtils.accelerateInterpolator;
            } else if (interpolator instanceof DecelerateInterpolator) {
                interpolator = MathUtils.decelerateInterpolator;
            }
            AnimationTiming timing = new AnimationTiming();
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.delay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            // The animator's own repeat count and mode replace the values set just above.
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            spec.timings.put(propertyName, timing);
        }
        return spec;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionSpec)) {
            return false;
        }

        MotionSpec that = (MotionSpec) o;

        // propertyValues is ignored, so two specs with equal timings but different values compare
        // equal.
        return timings.equals(that.timings);
    }

    @Override
    public int hashCode() {
        return timings.hashCode();
    }

    @Override
    public String toString() {
        // The identity hash tells apart instances whose timings print alike.
        return "\n"
                + MotionSpec.class.getName()
                + '{'
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: "
                + timings
                + "}\n";
    }
}
