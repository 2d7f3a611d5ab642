/*
 * Holds one menu row: an icon resource id, a title, a MENUTYPE tag and a selected flag, all fixed
 * at construction.
 */
package com.ralvalix.clez.menulist;

public final class MenuListData {

    public enum MENUTYPE {
	USER_INFO , HEALTH_INFO , HEALTH_SG , POS_SG, SYN, CHANGE_MO, OTHER_SET, EXIT;
    }

    /**
     * MenuListAdapter treats 0 as no icon and hides the image.
     */
    private int id;

    private String title;

    private MENUTYPE type;

    private boolean selected;

    public final int getId() {
	return id;
    }

    public final String getTitle() {
	return title;
    }

    public final MENUTYPE getType() {
	return type;
    }

    public MenuListData(int id, String title, MENUTYPE type, boolean selected) {
	this.id = id;
	this.title = title;
	this.type = type;
	this.selected = selected;
    }

    public final boolean isSelected() {
	return selected;
    }

}
