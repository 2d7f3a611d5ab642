/*
 * Lists the accounts saved in the local account database and lets the user delete one or open the
 * login screen for one. onCreate creates the DAO, loads every account into one list and hands that
 * same list to the adapter. onDelete later removes entries from both the database and that list,
 * so the field and the adapter have to stay in step. Taps on the header, the add row and the list
 * items go to listener classes that hold this activity.
 */
package com.ralvalix.clez;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.clez.accoutlist.AccountData;
import com.ralvalix.clez.accoutlist.AccountDeleteListener;
import com.ralvalix.clez.accoutlist.AccountListAdapter;
import com.ralvalix.config.AppConfig;
import com.ralvalix.database.AccountDao;
import com.ralvalix.swipemenulistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AccountList extends BaseActivity
		implements AccountDeleteListener {

	 AccountListAdapter accountAdapter;
	private XListView listView;
	private AccountDao accountStore;
	/**
	 * Raw list of AccountData, filled by findAll in onCreate and null before that, so onDelete
	 * depends on onCreate having run.
	 */
	private List accounts = null;

	static void openAccountLogin(AccountList list, AccountData data) {
		AccountLogin.start(list, data, new AccountListDialogCallback(list));
	}

	/**
	 * The userId is read before remove, because after remove the same index points at the next
	 * account or past the end; the adapter then gets the shortened list.
	 */
	@Override
	public final void onDelete(int index) {
		if (this.accountStore == null) {
			this.accountStore = new AccountDao(this);
		}
		this.accountStore.deleteByUserId(((AccountData) this.accounts.get(index)).getUserId());
		this.accounts.remove(index);
		this.accountAdapter.setAccounts(this.accounts);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accountlist);
		this.listView = (XListView) findViewById(R.id.account_list);
		this.listView.setPullRefreshEnable(false);
		this.listView.setPullLoadEnable(false);
		if (this.accountStore == null) {
			this.accountStore = new AccountDao(this);
		}
		this.accounts = this.accountStore.findAll();

		this.accountAdapter = new AccountListAdapter(this, this.accounts);
		this.listView.setAdapter(this.accountAdapter);
		this.accountAdapter.setOnDeleteListener(this);
		TextView headTitle = (TextView) findViewById(R.id.current_account_txt);
		// With no stored accounts the header shows the current user's name, or the mobile number
		// when the name is null; otherwise it shows the first stored account's nickname, or its
		// account string.
		if (this.accounts.size() == 0) {
			if (AppConfig.user.getName() != null) {
				headTitle.setText(AppConfig.user.getName());
			} else {
				headTitle.setText(AppConfig.user.getMobile());
			}
		} else {
			if (((AccountData) this.accounts.get(0)).getNickname() != null) {
				headTitle.setText(((AccountData) this.accounts.get(0)).getNickname());
			} else {
				headTitle.setText(((AccountData) this.accounts.get(0)).getAccount());
			}
		}
		
		headTitle.setOnClickListener(new AccountListBackListener(this));
		RelativeLayout addAccount = (RelativeLayout) findViewById(R.id.add_account_layout);
		addAccount.setOnClickListener(new AccountListLoginListener(this));

		this.listView.setOnItemClickListener(new AccountListItemClickListener(this));
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("AccountList");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("AccountList");
			MobclickAgent.onResume(this);
		}
	}
}
