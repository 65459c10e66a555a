/*
 * Stand-in for the view-animation library com.github.florent37:viewanimator, which no registry
 * here serves: a fluent builder over Android's property animators. Each animate() step becomes an
 * AnimatorSet; steps chained with thenAnimate() run one after another.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;
import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final List<AnimationBuilder> steps = new ArrayList<>();
    private AnimatorSet running;
    long duration = 300;
    long startDelay = 0;
    Interpolator interpolator;
    AnimationListener.Start startListener;
    AnimationListener.Stop stopListener;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        steps.add(builder);
        return builder;
    }

    /**
     * Listeners fire once for the whole chain here, since every step plays in one sequential set;
     * in the library each chained step's animator reports its own start and stop.
     */
    public ViewAnimator start() {
        List<Animator> sequence = new ArrayList<>();
        for (AnimationBuilder step : steps) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(step.animators());
            set.setDuration(step.duration >= 0 ? step.duration : duration);
            if (interpolator != null) set.setInterpolator(interpolator);
            sequence.add(set);
        }
        running = new AnimatorSet();
        running.playSequentially(sequence);
        running.setStartDelay(startDelay);
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) startListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) stopListener.onStop();
            }
        });
        running.start();
        return this;
    }

    public void cancel() {
        if (running != null) running.cancel();
    }
}
