/*
 * Stand-in for com.github.florent37:viewanimator's builder (library not served here): collects
 * property animations for its views; see ViewAnimator.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    long duration = -1;

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    public AnimationBuilder property(String propertyName, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, propertyName, values));
        }
        return this;
    }

    public AnimationBuilder alpha(float... values) {
        return property("alpha", values);
    }

    public AnimationBuilder translationX(float... values) {
        return property("translationX", values);
    }

    public AnimationBuilder translationY(float... values) {
        return property("translationY", values);
    }

    public AnimationBuilder rotation(float... values) {
        return property("rotation", values);
    }

    public AnimationBuilder scale(float... values) {
        property("scaleX", values);
        return property("scaleY", values);
    }

    public AnimationBuilder bounce() {
        return translationY(0f, 0f, -30f, 0f, -15f, 0f, 0f);
    }

    public AnimationBuilder fadeIn() {
        return alpha(0f, 0.25f, 0.5f, 0.75f, 1f);
    }

    public AnimationBuilder fadeOut() {
        return alpha(1f, 0.75f, 0.5f, 0.25f, 0f);
    }

    public AnimationBuilder flash() {
        return alpha(1f, 0f, 1f, 0f, 1f);
    }

    /** Animates the text colour of the views that are TextViews through the given colours. */
    public AnimationBuilder textColor(int... colors) {
        for (View view : views) {
            if (view instanceof TextView) {
                ObjectAnimator animator = ObjectAnimator.ofInt(view, "textColor", colors);
                animator.setEvaluator(new ArgbEvaluator());
                animators.add(animator);
            }
        }
        return this;
    }

    /** Repeats each animation of this step the given number of times after its first run. */
    public AnimationBuilder repeatCount(int repeatCount) {
        for (Animator animator : animators) {
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setRepeatCount(repeatCount);
            }
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration = duration;
        return this;
    }

    public AnimationBuilder startDelay(long startDelay) {
        viewAnimator.startDelay = startDelay;
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        viewAnimator.interpolator = interpolator;
        return this;
    }

    public AnimationBuilder accelerate() {
        return interpolator(new AccelerateInterpolator());
    }

    public AnimationBuilder decelerate() {
        return interpolator(new DecelerateInterpolator());
    }

    public AnimationBuilder onStart(AnimationListener.Start listener) {
        viewAnimator.startListener = listener;
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop listener) {
        viewAnimator.stopListener = listener;
        return this;
    }

    /**
     * All steps share this one ViewAnimator, so duration, startDelay, interpolator and the
     * listeners set on any step apply to the whole chain, with the last call winning; in the
     * library thenAnimate makes a new ViewAnimator for each step, each with its own settings and
     * listeners.
     */
    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.addAnimationBuilder(views);
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }

    List<Animator> animators() {
        return animators;
    }
}
