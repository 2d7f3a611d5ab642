/*
 * Shows or hides one status icon on LocFragment for the setting type given at construction.
 * sosIcon is used for TYPE_SGSOSON, smsIcon for TYPE_SGPOSON, and trackIcon for every other type.
 * onConnectError and CONNECT_600 make the icon visible, CONNECT_200 makes it invisible, and any
 * other state changes nothing.
 */
package com.ralvalix.leftmenu.posset;

import android.view.View;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class WarningVisibilityListener implements WarningSetCallback
{
    /**
     * Fixed when the listener is made; each callback chooses its icon from it.
     */
    private final WARNINGSETTYPE type;

    WarningVisibilityListener(LocFragment fragment, WARNINGSETTYPE type)
    {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onConnectError()
    {
        if (WARNINGSETTYPE.TYPE_SGSOSON == type)
        {
            fragment.sosIcon.setVisibility(View.VISIBLE);
        }
        else if (WARNINGSETTYPE.TYPE_SGPOSON == type)
        {
            fragment.smsIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            // Any type that is neither SOS nor POS falls here, including an unexpected one, so
            // trackIcon is the default.
            fragment.trackIcon.setVisibility(View.VISIBLE);
        }
    }

    // CONNECT_200 hides the icon of the setting type, CONNECT_600 shows it
    @Override
    public final void onResult(CONNECTSTATE state)
    {
        if (state == CONNECTSTATE.CONNECT_200)
        {
            if (WARNINGSETTYPE.TYPE_SGSOSON == type)
            {
                // INVISIBLE hides the icon but keeps its space, so the layout does not move on
                // success.
                fragment.sosIcon.setVisibility(View.INVISIBLE);
            }
            else if (WARNINGSETTYPE.TYPE_SGPOSON == type)
            {
                fragment.smsIcon.setVisibility(View.INVISIBLE);
            }
            else
            {
                fragment.trackIcon.setVisibility(View.INVISIBLE);
            }
        }
        else if (state == CONNECTSTATE.CONNECT_600)
        {
            // Same choice of icon as the success branch, but it is made visible again, matching
            // what onConnectError does.
            if (WARNINGSETTYPE.TYPE_SGSOSON == type)
            {
                fragment.sosIcon.setVisibility(View.VISIBLE);
            }
            else if (WARNINGSETTYPE.TYPE_SGPOSON == type)
            {
                fragment.smsIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                fragment.trackIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    final LocFragment fragment;
}
