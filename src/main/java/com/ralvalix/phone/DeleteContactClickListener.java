/*
 * Opens DeleteContact with ContactFragment's whole contactList as a serializable extra under
 * request code 3; when the list is empty the click does nothing.
 */
package com.ralvalix.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralvalix.phone.contact.DeleteContact;
import com.ralvalix.utils.ActivityTransitions;

import java.io.Serializable;

final class DeleteContactClickListener implements OnClickListener{
	final ContactFragment owner;
	
	DeleteContactClickListener(ContactFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View onclick){
		if (owner.contactList.size() != 0){
			Intent intent = new Intent(owner.getActivity(), DeleteContact.class);
			Bundle bundle = new Bundle();
			// The cast requires the runtime list object to implement Serializable, otherwise it
			// throws ClassCastException here.
			bundle.putSerializable("DeleteContact", (Serializable) owner.contactList);
			intent.putExtras(bundle);
			owner.startActivityForResult(intent, 3);
			ActivityTransitions.applyEnterTransition(owner.getActivity());
		}
	}
}
