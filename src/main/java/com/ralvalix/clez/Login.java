/*
 * Login screen that offers saved accounts in a drop-down, remembers the remember-password choice
 * and starts a login request. On create, AccountDao loads the saved accounts, which decide whether
 * the drop-down arrow shows, and listener objects built with this activity call back into its
 * package-level methods. Each save method writes shared preferences and AppConfig.user together.
 * The preferences handle and AccountDao are created lazily on first use. Each resume refills the
 * fields from AppConfig.user.
 */
package com.ralvalix.clez;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvalix.adapter.LoginAdapter;
import com.ralvalix.clez.accoutlist.AccountData;
import com.ralvalix.clez.accoutlist.AccountDeleteListener;
import com.ralvalix.clez.accoutlist.AccountListAdapter;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.database.AccountDao;
import com.ralvalix.model.UserProfile;
import com.ralvalix.nozzle.NozzleStateListener;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.utils.ProgressDialogHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class Login extends BaseActivity implements AccountDeleteListener {
	EditText accountInput;
	EditText passwordInput;
	ImageView dropdownArrow;
	LinearLayout accountLayout;
	XListView accountListView;

	/**
	 * Raw list of AccountData loaded in onCreate and handed to the popup's adapter; onDelete
	 * removes by position, so its order must match the adapter rows.
	 */
	List accounts = null;
	AccountListAdapter accountAdapter;

	private static String pageName = "Login";
	private InputMethodManager inputMethodManager;
	PopupWindow accountPopup;
	/**
	 * Inflated once in onCreate; every showAccountPopup wraps this same view in a new PopupWindow.
	 */
	View popupView;
	private CheckBox rememberCheck;

	/**
	 * Opened lazily by either save method, always on PrefNames.loginPrefs with mode 0
	 * (Context.MODE_PRIVATE).
	 */
	SharedPreferences prefs;
	private AccountDao accountStore;

	ProgressDialogHelper loadingDialog;
	/**
	 * Static, so a listener set through setNozzle is shared by every Login instance and outlives
	 * any one of them.
	 */
	static NozzleStateListener nozzle;

	void loginWithAccount(AccountData data) {
		// DelayedStartCallback is bound to this activity and receives the outcome of the
		// saved-account login.
		AccountLogin.start(this, data, new DelayedStartCallback(this));
	}

	void saveLoginName(String loginName) {
		if (prefs == null) {
			prefs = getSharedPreferences(PrefNames.loginPrefs, 0);
		}
		SharedPreferences.Editor editor = prefs.edit();
		// Stores its argument under UserProfile.INIT_PASSWORD_KEY and in AppConfig.user, so the
		// stored value and the in-memory profile agree; commit writes synchronously before
		// returning.
		editor.putString(UserProfile.INIT_PASSWORD_KEY, loginName);
		editor.commit();
		AppConfig.user.setInitPassword(loginName);
	}

	/**
	 * The loading dialog is created once and reused across attempts. It is shown before the
	 * request starts, and LoginResultHandler receives the result.
	 */
	void doLogin(String account, String password) {
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialogHelper();
		}
		loadingDialog.showDialog(this, "正在加载");
		LoginAdapter.login(this, account, password, new LoginResultHandler(this));
	}

	void saveRememberPassword(boolean remember) {
		if (prefs == null) {
			prefs = getSharedPreferences(PrefNames.loginPrefs, 0);
		}
		SharedPreferences.Editor editor = prefs.edit();
		// onResume reads this flag back through AppConfig.user.isSavePassword to decide whether to
		// prefill the password field.
		editor.putBoolean(UserProfile.SAVE_PASSWORD_KEY, remember);
		editor.commit();
		AppConfig.user.setSavePassword(remember);
	}

	public static void setNozzle(NozzleStateListener listener) {
		nozzle = listener;
	}

	final void dismissPopup() {
		// Does nothing when the popup was never created or is already closed, so it can be called
		// at any time; the arrow goes back to the down icon only when a showing popup is closed.
		if (accountPopup != null) {
			if (accountPopup.isShowing()) {
				accountPopup.dismiss();
				dropdownArrow.setImageResource(R.drawable.downline);
			}
		}
	}

	final void hideKeyboard() {
		// Needs a focused view that has a window token; without one the keyboard is left alone.
		if (getCurrentFocus() != null
				&& getCurrentFocus().getWindowToken() != null) {
			inputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// Shows the saved accounts as a drop-down below the account field
	void showAccountPopup() {
		// The popup is as wide as the account row, so the list lines up under the field; a new
		// adapter built from the current accounts list reflects earlier deletions.
		accountPopup = new PopupWindow(popupView, accountLayout.getWidth(),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		accountPopup.setAnimationStyle(2131427475);
		accountListView = (XListView) popupView.findViewById(2131296746);
		accountListView.setPullRefreshEnable(false);
		accountListView.setPullLoadEnable(false);
		accountAdapter = new AccountListAdapter(this, accounts);
		accountListView.setAdapter(accountAdapter);
		accountAdapter.setOnDeleteListener(this);
		accountListView.setOnItemClickListener(new AccountItemClickListener(this));
		accountPopup.setOnDismissListener(new PopupDismissListener(this));
		// Focusable plus outside-touchable lets a tap outside the list close the popup. Closing it
		// runs PopupDismissListener.
		accountPopup.setFocusable(true);
		accountPopup.setOutsideTouchable(true);
		accountPopup.setBackgroundDrawable(getResources().getDrawable(2130837841));
		accountPopup.showAsDropDown(accountLayout, 0, 0);
	}

	@Override
	public final void onDelete(int position) {
		if (accountStore == null) {
			accountStore = new AccountDao(this);
		}
		// The user id must be read before the entry is removed, because remove shifts the later
		// items down one position.
		accountStore.deleteByUserId(((AccountData) accounts.get(position))
				.getUserId());
		accounts.remove(position);
		accountAdapter.setAccounts(accounts);

		// Example: one saved account, delete position 0, size becomes 0, so the popup closes and
		// the arrow is hidden, leaving no way to open an empty list.
		if (accounts.size() == 0) {
			dismissPopup();
			dropdownArrow.setVisibility(View.GONE);
		}
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		// Inflated with a null parent, hence the InflateParams suppression; the popup supplies its
		// own size later.
		popupView = getLayoutInflater().inflate(R.layout.loginpopup, null);

		// Any exception while finding views or loading accounts finishes the activity instead of
		// showing a half-built screen.
		try {
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			accountInput = (EditText) findViewById(R.id.user_email);
			passwordInput = (EditText) findViewById(R.id.user_password);
			rememberCheck = ((CheckBox) findViewById(R.id.cb_remember));
			dropdownArrow = (ImageView) findViewById(R.id.dropdownArrowImg);
			accountLayout = (LinearLayout) findViewById(R.id.layoutuser);
			if (accountStore == null) {
				accountStore = new AccountDao(this);
			}
			accounts = accountStore.findAll();
			// The arrow shows only when findAll returned at least one account; null and empty are
			// treated alike.
			if (accounts == null || accounts.size() == 0) {
				dropdownArrow.setVisibility(View.GONE);
			} else {
				dropdownArrow.setVisibility(View.VISIBLE);
			}
			dropdownArrow.setImageResource(R.drawable.downline);
			AccountDropdownClickListener listener= new AccountDropdownClickListener(
					this);
			dropdownArrow.setOnClickListener(listener);
			RememberCheckListener remember=new RememberCheckListener(this);
			rememberCheck.setOnCheckedChangeListener(remember);
			LoginClickListener loginClickListener=new LoginClickListener(
					this);
			((Button) findViewById(R.id.login_bt_login))
					.setOnClickListener(loginClickListener);
			BackClickListener bkCkListener=new BackClickListener(this);
			((TextView) findViewById(R.id.back_TV))
					.setOnClickListener(bkCkListener);
			RegisterClickListener registerClickListener=new RegisterClickListener(this);
			((Button) findViewById(R.id.login_bt_register))
					.setOnClickListener(registerClickListener);
			ForgetPwdClickListener forgetPwdClickListener=new ForgetPwdClickListener(this);
			((Button) findViewById(R.id.login_bt_forgetpwd))
					.setOnClickListener(forgetPwdClickListener);
		} catch (Exception ex) {
			if (AppConfig.logEnabled) {
			}
			this.finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd(pageName);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Fields are refilled on every resume so that changes made to AppConfig.user elsewhere
		// appear. The cursor goes to the end of the stored mobile number.
		accountInput.setText(AppConfig.user.getMobile());
		// Null guard keeps setSelection from reading the length of a missing number.
		if (AppConfig.user.getMobile() != null) {
			accountInput.setSelection(AppConfig.user.getMobile().length());
		}
		// When the flag is off, the box is unchecked but the password field keeps whatever it
		// already held.
		if (AppConfig.user.isSavePassword()) {
			rememberCheck.setChecked(true);
			passwordInput.setText(AppConfig.user.getInitPassword());
		} else {
			rememberCheck.setChecked(false);
		}

		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart(pageName);
			MobclickAgent.onResume(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Any ACTION_DOWN that reaches the activity closes the keyboard; the event still goes to
		// the default handling.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			hideKeyboard();
		}
		return super.onTouchEvent(e);
	}
}
