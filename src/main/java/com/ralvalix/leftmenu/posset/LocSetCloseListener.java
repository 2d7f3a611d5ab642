/*
 * Closes the LocSet screen on click. It finishes the activity first and then applies the exit
 * transition to that same activity.
 */
package com.ralvalix.leftmenu.posset;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class LocSetCloseListener implements View.OnClickListener
{
    LocSetCloseListener(LocSet set)
    {
        this.set = set;
    }

    @Override
    public final void onClick(View v)
    {
        set.finish();
        ActivityTransitions.applyExitTransition(set);
    }

    final LocSet set;
}
