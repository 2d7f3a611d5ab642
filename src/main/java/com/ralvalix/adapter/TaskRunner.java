package com.ralvalix.adapter;

/**
 * Runs a task off the main thread.
 */
public final class TaskRunner {
	public static void execute(Runnable task) {
		new Thread(task).start();
	}
}
