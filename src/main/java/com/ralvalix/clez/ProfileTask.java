package com.ralvalix.clez;

final class ProfileTask implements Runnable { ProfileTask(final MainMenu menu) { super(); this.menu = menu; } public final void run() { MainMenu.loadProfile(this.menu); } final MainMenu menu; }
