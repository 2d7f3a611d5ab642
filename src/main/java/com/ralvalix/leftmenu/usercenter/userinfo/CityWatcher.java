/*
 * Strips "#" from UserBirthAddr's city input. That field is read at construction, so it must
 * already exist.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

final class CityWatcher extends AddrFieldWatcher {
	CityWatcher(UserBirthAddr addr) {
		super(addr.cityInput);
	}
}
