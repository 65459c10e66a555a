/*
 * Stand-in for com.github.florent37:viewanimator's listeners (library not served here).
 */
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }
}
