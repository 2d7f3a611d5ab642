/*
 * Fragment callback that opens or closes the main menu's sliding menu each time the fragment
 * reports an action.
 */
package com.ralvalix.clez;

import com.ralvalix.nozzle.FragmentListener;

final class SecondMenuFragmentListener implements FragmentListener { SecondMenuFragmentListener(final MainMenu menu) { super(); this.menu = menu; } @Override public final void onFragmentAction() { this.menu.slidingMenu.toggle(); } final MainMenu menu; }
