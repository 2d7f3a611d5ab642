/*
 * Serializable holder for one phone-book contact, passed between screens as an intent extra and
 * posted field by field to the server. ctid and syncTime are filled from the server's reply after
 * an add. sortKey feeds ContactComparator, and selected marks a row chosen on the delete screen.
 */
package com.ralvalix.phone.contact;

import java.io.Serializable;

public class ContactData implements Serializable {

    private String ctid;
    private String name;
    private String number;
    private String syncTime;
    private String remark;
    private int type; //手机通讯录 手机：1 SIM卡：2
    /**
     * Boxed, so unlike the int fields it may be null.
     */
    private Integer contactId;
    
    public final String getCtid() {
        return ctid;
    }

    public final void setCtid(String ctid) {
        this.ctid = ctid;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getNumber() {
        return number;
    }

    public final void setNumber(String number) {
    this.number = number;
}

    public final String getSyncTime() {
        return syncTime;
    }

    public final void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public final String getRemark() {
        return remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final Integer getContactId() {
		return contactId;
	}

	public final void setContactId(Integer contactId) {
		this.contactId = contactId;
	}

    /**
     * Must be non-null for any contact sorted with ContactComparator.
     */
    private String sortKey;
    
    private int order;
    
    /**
     * Set and cleared by ContactItemClickListener and DeleteContact's select-all bar, always
     * together with adding or removing the contact in DeleteContact.selectedContacts.
     */
    private boolean selected;
    
    private int index;

	public final boolean isSelected() {
		return selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final int getIndex() {
		return index;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final String getSortKey() {
		return sortKey;
	}

	public final void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public final int getOrder() {
		return order;
	}

	public final void setOrder(int order) {
		this.order = order;
	}
	
	

}
