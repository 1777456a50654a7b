// Stand-in for RichPath (tarek360), class com.richpath.animator.RichPathAnimator (the app's alias
// ic.c_2): no registry serves it. Written from the app's callers; only the members they use.
package com.richpath.animator;

import android.animation.ValueAnimator;

import com.richpath.RichPath;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Builds path animations in steps: animate (and each andAnimate) names the paths of a step, the
 * property calls after it add their animations, and duration and repeat settings apply to the
 * step's animations made so far. start plays every step together.
 */
public class RichPathAnimator {
    private final List<ValueAnimator> animators = new ArrayList<>();
    private RichPath[] paths;
    private int stepStart;

    private RichPathAnimator(RichPath[] paths) {
        this.paths = paths;
    }

    public static RichPathAnimator animate(RichPath... paths) {
        return new RichPathAnimator(paths);
    }

    public RichPathAnimator andAnimate(RichPath... paths) {
        this.paths = paths;
        stepStart = animators.size();
        return this;
    }

    /**
     * Pixel offsets; a single value animates from the current offset.
     */
    public RichPathAnimator translationX(float... values) {
        return property(values, RichPath::getTranslationX, RichPath::setTranslationX);
    }

    /**
     * Visible fractions of the paths; a single value animates from the current fraction.
     */
    public RichPathAnimator trimPathEnd(float... values) {
        return property(values, RichPath::getTrimPathEnd, RichPath::setTrimPathEnd);
    }

    private RichPathAnimator property(float[] values, Function<RichPath, Float> getter, BiConsumer<RichPath, Float> setter) {
        for (RichPath path : paths) {
            if (path == null) {
                continue;
            }
            ValueAnimator animator = values.length == 1 ? ValueAnimator.ofFloat(getter.apply(path), values[0]) : ValueAnimator.ofFloat(values);
            animator.addUpdateListener(a -> setter.accept(path, (Float) a.getAnimatedValue()));
            animators.add(animator);
        }
        return this;
    }

    public RichPathAnimator duration(long duration) {
        for (ValueAnimator animator : step()) {
            animator.setDuration(duration);
        }
        return this;
    }

    public RichPathAnimator repeatMode(int repeatMode) {
        for (ValueAnimator animator : step()) {
            animator.setRepeatMode(repeatMode);
        }
        return this;
    }

    public RichPathAnimator repeatCount(int repeatCount) {
        for (ValueAnimator animator : step()) {
            animator.setRepeatCount(repeatCount);
        }
        return this;
    }

    private List<ValueAnimator> step() {
        return animators.subList(stepStart, animators.size());
    }

    public RichPathAnimator start() {
        for (ValueAnimator animator : animators) {
            animator.start();
        }
        return this;
    }

    public void cancel() {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
    }
}
