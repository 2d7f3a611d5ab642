/*
 * Reports the outcome of a connection for one setting type by showing or hiding one of three
 * LocationSet icons. numberIcon1 is used for TYPE_SGSOSON, numberIcon2 for TYPE_SGPOSON, and
 * numberIcon3 for any other type. An error or CONNECT_600 makes the icon visible, CONNECT_200
 * makes it invisible, and any other state leaves it unchanged.
 */
package com.ralvalix.leftmenu.posset;

import android.view.View;

import com.ralvalix.adapter.ConnectCallback;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class LocationSetWarningListener implements ConnectCallback
{
    /**
     * Set once in the constructor; it decides which icon every callback touches.
     */
    private final WARNINGSETTYPE type;

    LocationSetWarningListener(LocationSet set, WARNINGSETTYPE type)
    {
        this.set = set;
        this.type = type;
    }

    @Override
    public final void onError()
    {
        if (WARNINGSETTYPE.TYPE_SGSOSON == type)
        {
            set.numberIcon1.setVisibility(View.VISIBLE);
        }
        else if (WARNINGSETTYPE.TYPE_SGPOSON == type)
        {
            set.numberIcon2.setVisibility(View.VISIBLE);
        }
        else
        {
            // Any type other than SOS or POS lands here, so the track type and any unexpected type
            // both use numberIcon3.
            set.numberIcon3.setVisibility(View.VISIBLE);
        }
    }

    // CONNECT_200 hides the icon of the setting type, CONNECT_600 shows it
    @Override
    public final void onResult(CONNECTSTATE result)
    {
        if (result == CONNECTSTATE.CONNECT_200)
        {
            if (WARNINGSETTYPE.TYPE_SGSOSON == type)
            {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE, so the surrounding
                // views do not shift when it hides.
                set.numberIcon1.setVisibility(View.INVISIBLE);
            }
            else if (WARNINGSETTYPE.TYPE_SGPOSON == type)
            {
                set.numberIcon2.setVisibility(View.INVISIBLE);
            }
            else
            {
                set.numberIcon3.setVisibility(View.INVISIBLE);
            }
        }
        else if (result == CONNECTSTATE.CONNECT_600)
        {
            if (WARNINGSETTYPE.TYPE_SGSOSON == type)
            {
                set.numberIcon1.setVisibility(View.VISIBLE);
            }
            else if (WARNINGSETTYPE.TYPE_SGPOSON == type)
            {
                set.numberIcon2.setVisibility(View.VISIBLE);
            }
            else
            {
                set.numberIcon3.setVisibility(View.VISIBLE);
            }
        }
    }

    final LocationSet set;
}
