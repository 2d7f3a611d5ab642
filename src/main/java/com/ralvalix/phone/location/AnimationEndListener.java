/*
 * Callback that PolylineAnimator invokes when its run loop ends, whether it finished or was
 * stopped.
 */
package com.ralvalix.phone.location;

public interface AnimationEndListener {
    void onAnimationEnd();
}
