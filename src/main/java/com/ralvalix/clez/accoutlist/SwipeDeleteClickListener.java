/*
 * Handles a click on a row's delete button. It reports the row position captured at bind time to
 * the adapter's delete listener, if there is one, and then closes the row's swipe layout either
 * way.
 */
package com.ralvalix.clez.accoutlist;

import android.view.View;

import com.ralvalix.swipemenulistview.SwipeLayout;

final class SwipeDeleteClickListener implements View.OnClickListener
{
    final AccountListAdapter adapter;
    private int position;
    private SwipeLayout swipeLayout;

    public SwipeDeleteClickListener(AccountListAdapter accountListAdapter, int i, SwipeLayout swipelayout)
    {
        adapter=accountListAdapter;
        position = i;
        swipeLayout = swipelayout;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.deleteListener != null)
        {
            adapter.deleteListener.onDelete(position);
        }
        swipeLayout.close();
    }
}
