/*
 * Feeds stored accounts into a swipeable list. createItemView inflates a row and caches its child
 * views in a holder tag, and bindItemView fills that row for a given position. Each bind attaches
 * a delete handler that reports the position to the registered delete listener and then closes the
 * swipe. Replacing the list through setAccounts refreshes the view, and row 0 is reported as
 * disabled.
 */
package com.ralvalix.clez.accoutlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.clez.R;
import com.ralvalix.config.AppConfig;
import com.ralvalix.swipemenulistview.BaseSwipeAdapter;
import com.ralvalix.swipemenulistview.SwipeLayout;
import com.ralvalix.utils.StorageUtils;

import java.util.List;

public final class AccountListAdapter extends BaseSwipeAdapter
{
    private Context context;
    private List accounts;
    /**
     * This field is package-visible so SwipeDeleteClickListener can read it; while it is null, a
     * delete click only closes the swipe.
     */
    AccountDeleteListener deleteListener;

    public AccountListAdapter(Context context, List accounts)
    {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    @SuppressLint("InflateParams")
    public final View createItemView(int position)
    {
        // Inflating with a null parent means the root layout parameters from the XML are not
        // applied against any container.
        View view = LayoutInflater.from(context).inflate(R.layout.account_list_item, null);
        AccountViewHolder holder = new AccountViewHolder();
        holder.avatarView = (ImageView)view.findViewById(R.id.account_list_item_frofile_cimg);
        holder.nameView = (TextView)view.findViewById(R.id.account_list_item_name_text);
        holder.subtitleView = (TextView)view.findViewById(R.id.account_list_item_des_text);
        holder.checkView = (ImageView)view.findViewById(R.id.account_list_item_select_img);
        holder.swipeLayout = (SwipeLayout)view.findViewById(2131296325);
        holder.deleteButton = (LinearLayout)view.findViewById(R.id.account_list_delete);
        view.setTag(holder);
        return view;
    }


    @Override
    public final void bindItemView(int position, View view)
    {
        AccountViewHolder holder = (AccountViewHolder)view.getTag();
        // A fresh listener on each bind keeps the captured position current when a row view is
        // reused for another position.
        holder.deleteButton.setOnClickListener(new SwipeDeleteClickListener(this,position,holder
                .swipeLayout));
        AccountData accountdata = (AccountData)accounts.get(position);
        String s = accountdata.getAccount();
        // When no round head image loads for the account, a built-in fallback image is set
        // instead.
        if (!StorageUtils.loadRoundHeadImage(holder.avatarView, s))
        {
            holder.avatarView.setImageResource(0x7f020117);
        }
        // Both branches show the check image only when the row's user ID equals AppConfig.user's.
        // They differ only in the label: the nickname, or the account when the nickname is null.
        if(accountdata.getNickname()!=null)
        {
            if(accountdata.getUserId().equals(AppConfig.user.getUserId()))
            {
                holder.checkView.setVisibility(View.VISIBLE);
            } else
            {
                holder.checkView.setVisibility(View.GONE);
            }
            holder.nameView.setText(accountdata.getNickname());
        }
        else
        {
            if(accountdata.getUserId().equals(AppConfig.user.getUserId()))
            {
                holder.checkView.setVisibility(View.VISIBLE);
            } else
            {
                holder.checkView.setVisibility(View.GONE);
            }
            holder.nameView.setText(accountdata.getAccount());
        }
        accounts.size();
    }

    @Override
    public final int getCount()
    {
        return accounts.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return accounts.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public final boolean isEnabled(int position)
    {
        // Position 0 is never enabled, so the list does not treat it as clickable; every other
        // position defers to the base adapter.
        if(position==0)
        {
            return false;
        } else
        {
            return super.isEnabled(position);
        }
    }

    public final void setOnDeleteListener(AccountDeleteListener accountDeleteListener)
    {
        deleteListener = accountDeleteListener;
    }

    public final void setAccounts(List list)
    {
        // The list reference is replaced, not copied, so later outside changes to it appear on the
        // next refresh.
        accounts = list;
        notifyDataSetChanged();
    }
}
