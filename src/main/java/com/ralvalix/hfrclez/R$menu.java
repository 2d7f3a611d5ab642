/*
 * Integer identifiers for three menu resources, counting up from 0x7F0C0000.
 */
package com.ralvalix.hfrclez;

public final class R$menu {
	public final static int main = 2131492864;
	public final static int menu_demo = 2131492865;
	public final static int menu_main = 2131492866;
}
