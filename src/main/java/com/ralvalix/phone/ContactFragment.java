/*
 * Shows the contact list loaded from ContactDao, sorted by ContactComparator. The user can filter
 * it by name, pinyin or number, jump to a letter with the side bar, and add, edit or delete
 * contacts. A search watcher calls filterContacts. Swipe deletes go through onDeleteItem and a
 * confirmation box, and deleteSelected sends selectedList to ContactSync. Results from the add,
 * edit and delete screens come back through onActivityResult as result codes 1, 2 and 3. Reloading
 * and syncing are posted to a Handler with a 500 ms delay.
 */
package com.ralvalix.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.clez.PromptBox;
import com.ralvalix.config.AppConfig;
import com.ralvalix.database.ContactDao;
import com.ralvalix.phone.contact.AddContact;
import com.ralvalix.phone.contact.ContactComparator;
import com.ralvalix.phone.contact.ContactData;
import com.ralvalix.phone.contact.ContactInfo;
import com.ralvalix.phone.contact.ContactListAdapter;
import com.ralvalix.phone.contact.ContactSync;
import com.ralvalix.phone.contact.SwipeActionListener;
import com.ralvalix.server.LongContactService;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.PinyinConverter;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.view.BaseFragment;
import com.ralvalix.widget.ClearEditText;
import com.ralvalix.widget.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactFragment extends BaseFragment implements SwipeActionListener {
	private ContactDao dataHelper;
	XListView listView;
	ContactListAdapter adapter;
	PinyinConverter pinyinHelper;
	ProgressDialogHelper utils;
	ContactSync contactManager;
	ContactComparator comparator;

	/**
	 * 当前列表数据
	 */
	List contactList = null;
	/**
	 * Contacts waiting for deletion. onDeleteItem fills it with exactly one contact before the
	 * confirmation box is shown.
	 */
	List selectedList = null;
	/**
	 * true after onSwipeOpen. Cleared by closeOpenItem and onDeleteItem.
	 */
	boolean isDeleting = false;

	// Filters the contacts by name, pinyin of the name or number
	static void filterContacts(ContactFragment fragment, String filter) {
		List list = new ArrayList();
		// A non-empty filter builds a new list. A contact matches if the filter appears in its
		// name, if the pinyin of the name starts with it, or if it appears in the number. For
		// example, filter "138" matches number "13812345678". Contacts with a null name or number
		// never match.
		if (!TextUtils.isEmpty(filter)) {
			list.clear();
			for (ContactData data : (List<ContactData>) fragment.contactList) {
				String name = data.getName();
				String number = data.getNumber();
				if (name != null && number != null && (name.indexOf(filter.toString()) != -1
						|| fragment.pinyinHelper.toPinyin(name).startsWith(filter.toString())
						|| number.indexOf(filter.toString()) != -1)) {
					list.add(data);
				}
			}
		} else {
			// An empty filter reuses contactList itself, so the sort below reorders the full list
			// in place.
			list = fragment.contactList;
		}
		Collections.sort(list, fragment.comparator);
		fragment.adapter.setContacts(list);
	}

	// Closes the opened swipe item
	static void closeOpenItem(ContactFragment fragment) {
		fragment.isDeleting = false;
		fragment.adapter.closeOpenItem();
	}

	static void syncContacts(ContactFragment fragment) {
		// Without a network connection only a toast is shown, and nothing is posted.
		if (!NetworkUtils.isConnected(fragment.getActivity())) {
			Toast.makeText(fragment.getActivity(), "请先打开网络", Toast.LENGTH_SHORT).show();
		} else {
			new Handler().postDelayed(new ContactLoadRunnable(fragment), 500L);
		}
	}

	static void deleteSelected(ContactFragment fragment) {
		// Sends the list that onDeleteItem prepared; ContactDeleteCallback receives the outcome.
		fragment.contactManager.deleteContacts(fragment.selectedList, new ContactDeleteCallback(fragment));
	}

	@Override
	protected final void lazyLoad() {
		boolean debug = AppConfig.logEnabled;
		refreshContacts();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contact_new, container, false);
		LongContactService.cancelNotification(getActivity());
		listView = (XListView) view.findViewById(R.id.listview);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		boolean debug = AppConfig.logEnabled;
		contactList = new ArrayList();
		selectedList = new ArrayList();
		pinyinHelper = PinyinConverter.getInstance();
		comparator = new ContactComparator();
		contactManager = new ContactSync(getActivity(), pinyinHelper);
		if (dataHelper == null) {
			dataHelper = new ContactDao(getActivity(), contactManager);
		}
		// The DAO list replaces the list created above. It must be mutable, because
		// onActivityResult adds to it, clears it and refills it.
		contactList = dataHelper.findAll();
		// The list is sorted before the adapter first shows it, so the side-bar letters match the
		// order of the rows.
		Collections.sort(contactList, comparator);
		debug = AppConfig.logEnabled;
		adapter = new ContactListAdapter(getActivity(), contactList);
		adapter.setListener(this);
		listView.setAdapter(adapter);
		ClearEditText mClearEditText = (ClearEditText) view.findViewById(R.id.filter_edit);
		mClearEditText.addTextChangedListener(new ContactSearchWatcher(this));
		listView.setOnItemClickListener(new ContactItemClickListener(this));
		SideBar sideBar = (SideBar) view.findViewById(R.id.sidrbar);
		TextView dialog = (TextView) view.findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		sideBar.setOnTouchingLetterChangedListener(new LetterSelectListener(this));
		RelativeLayout delete = (RelativeLayout) view.findViewById(R.id.btn_contact_delete);
		delete.setOnClickListener(new DeleteContactClickListener(this));
		RelativeLayout add = (RelativeLayout) view.findViewById(R.id.btn_contact_add);
		add.setOnClickListener(new AddContactClickListener(this));
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("ContactFragment");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("ContactFragment");
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			Bundle extras = data.getExtras();
			// Result codes: 1 adds a contact, 2 edits one, and 3 replaces the whole list. Any
			// other code is ignored.
			switch (resultCode) {
			case 1:
				// add
				ContactData cd = (ContactData) extras.getSerializable(AddContact.pageName);
				// The contact gets its letter before it is added and sorted. The adapter then
				// shows the full list, which replaces any filtered view.
				ContactData cd2 = contactManager.assignLetter(cd);
				contactList.add(cd2);
				Collections.sort(contactList, comparator);
				adapter.setContacts(contactList);
				break;
			case 2:
				// edit
				ContactData cData = (ContactData) extras.getSerializable(ContactInfo.pageName);
				// getIndex is 1-based: index 1 edits the shown (maybe filtered) list's element 0.
				ContactData model = (ContactData) adapter.getItem(cData.getIndex() - 1);
				model.setName(cData.getName());
				model.setNumber(cData.getNumber());
				model.setType(cData.getType());
				contactManager.assignLetter(model);
				// The list is re-sorted because the edited name can change the contact's letter
				// and position. The full list is shown again afterwards.
				Collections.sort(contactList, comparator);
				adapter.setContacts(contactList);
				break;
			case 3:
				// delete
				List temp = (List) extras.getSerializable("DeleteContact");
				// removeAll called with the list itself empties it. The list returned by the
				// delete screen then becomes the entire content.
				contactList.removeAll(contactList);
				contactList.addAll(temp);
				adapter.setContacts(contactList);
				break;

			default:
				break;
			}
		}
	}

	public final void refreshContacts() {
		Handler mHandler = new Handler();
		// ContactRefreshRunnable runs 500 ms later on the calling thread's looper.
		mHandler.postDelayed(new ContactRefreshRunnable(this), 500);
	}

	@Override
	public final void onDeleteItem(int position) {
		boolean flag = AppConfig.logEnabled;
		// Here the position indexes the adapter's shown list directly, unlike the 1-based index
		// used for edits.
		ContactData item = (ContactData) adapter.getItem(position);
		// The old selection is emptied first, so a confirmed delete covers only this one contact.
		selectedList.removeAll(selectedList);
		selectedList.add(item);
		isDeleting = false;
		// ContactProgressCallback receives the user's answer to the confirmation box.
		PromptBox.show(getActivity(), "提示", "确定要删除你选中的联系人?", new ContactProgressCallback(this));
	}

	@Override
	public final void onSwipeOpen() {
		// Records that a swipe item is open; closeOpenItem clears the flag.
		isDeleting = true;
		boolean debug = AppConfig.logEnabled;
	}

}
