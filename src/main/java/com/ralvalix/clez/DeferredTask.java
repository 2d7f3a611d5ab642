package com.ralvalix.clez;

final class DeferredTask implements Runnable { DeferredTask(final MainMenu menu) { super(); this.menu = menu; } public final void run() { MainMenu.runDeferred(this.menu); } final MainMenu menu; }
