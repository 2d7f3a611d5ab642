package com.ralvalix.leftmenu.setting;

/**
 * One row of the settings list. The flags are 1 to show the badge icon, the tag and the divider.
 */
final class SetData {

	enum SETTYPE {
		CHANGE_PWD, CACHES, FEED_BACK, VERSION_UPDATE, ABOUT, MESSAGE_SET, GUIDE_PAGE
	}

	private final String title;
	private final int iconFlag;
	private final int tagFlag;
	private final String subtitle;
	private final SETTYPE type;
	private final int dividerFlag;

	SetData(String title, int iconFlag, int tagFlag, String subtitle, SETTYPE type, int dividerFlag) {
		this.title = title;
		this.iconFlag = iconFlag;
		this.tagFlag = tagFlag;
		this.subtitle = subtitle;
		this.type = type;
		this.dividerFlag = dividerFlag;
	}

	final String getTitle() {
		return title;
	}

	final int getIconFlag() {
		return iconFlag;
	}

	final int getTagFlag() {
		return tagFlag;
	}

	final String getSubtitle() {
		return subtitle;
	}

	final SETTYPE getType() {
		return type;
	}

	final int getDividerFlag() {
		return dividerFlag;
	}
}
