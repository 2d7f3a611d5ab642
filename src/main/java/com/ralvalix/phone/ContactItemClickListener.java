/*
 * Opens ContactInfo for a tapped ContactFragment row, passing the row's ContactData under
 * ContactInfo.pageName and starting it with request code 2, then applies the enter transition.
 */
package com.ralvalix.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ralvalix.phone.contact.ContactData;
import com.ralvalix.phone.contact.ContactInfo;
import com.ralvalix.utils.ActivityTransitions;

final class ContactItemClickListener implements OnItemClickListener{
	final ContactFragment owner;
	
	ContactItemClickListener(ContactFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id){
		// While deleting, a tap only goes to closeOpenItem and opens nothing.
		if (owner.isDeleting) {
			ContactFragment.closeOpenItem(owner);
			return;
		}
		// The adapter index is the row position minus one, while setIndex stores the unadjusted
		// position, so tapping position 4 reads item 3 and records index 4.
		ContactData data = (ContactData) owner.adapter.getItem(position - 1);
		data.setIndex(position);
		Intent intent = new Intent(owner.getActivity(), ContactInfo.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(ContactInfo.pageName, data);
		intent.putExtras(bundle);
		owner.startActivityForResult(intent, 2);
		ActivityTransitions.applyEnterTransition(owner.getActivity());
	}
}
