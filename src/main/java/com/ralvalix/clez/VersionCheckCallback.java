/*
 * Acts on a version check result. Null release notes become "0", and any value other than "1"
 * opens CheckVersion. A value of "1", or a CONNECT_600 state, saves the update flag as false.
 */
package com.ralvalix.clez;

import com.ralvalix.adapter.VersionListener;
import com.ralvalix.model.VersionData;
import com.ralvalix.utils.ConnectUtils;

final class VersionCheckCallback implements VersionListener { VersionCheckCallback(final MainMenu menu) { super(); this.menu = menu; } @Override public final void onVersionData(final VersionData data) { if (data.getReleaseNotes() == null) { data.setReleaseNotes("0"); } if (!"1".equals(data.getReleaseNotes())) { CheckVersion.show(this.menu, data); } else { this.menu.syncManager.saveUpdateFlag(this.menu, false); } } @Override public final void onConnectState(ConnectUtils.CONNECTSTATE state) { if (state == ConnectUtils.CONNECTSTATE.CONNECT_600) { this.menu.syncManager.saveUpdateFlag(this.menu, false); } } final MainMenu menu; }
