/*
 * Ease-out curve 1 + (x - 1)^5. Input 0 gives 0, 0.5 gives 0.96875 and 1 gives 1, so motion slows
 * sharply near the end.
 */
package com.ralvalix.view;

import android.view.animation.Interpolator;

final class QuintEaseOutInterpolator
  implements Interpolator
{
  public final float getInterpolation(float input)
  {
    float f = input - 1.0F;
    return 1.0F + f * (f * (f * (f * f)));
  }
}
