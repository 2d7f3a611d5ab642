/*
 * Strips "#" from UserBirthAddr's detail input. That field is read at construction, so it must
 * already exist.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

final class DetailWatcher extends AddrFieldWatcher {
	DetailWatcher(UserBirthAddr addr) {
		super(addr.detailInput);
	}
}
