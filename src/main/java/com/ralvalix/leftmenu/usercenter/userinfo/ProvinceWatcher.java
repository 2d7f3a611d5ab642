/*
 * Strips "#" from UserBirthAddr's province input. That field is read at construction, so it must
 * already exist.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

final class ProvinceWatcher extends AddrFieldWatcher {
	ProvinceWatcher(UserBirthAddr addr) {
		super(addr.provinceInput);
	}
}
