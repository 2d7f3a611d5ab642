/*
 * Strips "#" from UserBirthAddr's district input. That field is read at construction, so it must
 * already exist.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

final class DistrictWatcher extends AddrFieldWatcher {
	DistrictWatcher(UserBirthAddr addr) {
		super(addr.districtInput);
	}
}
