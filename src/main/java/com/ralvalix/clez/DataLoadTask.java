/*
 * Runnable that uploads phone information through PhoneInfoUploader, using the main activity as
 * context.
 */
package com.ralvalix.clez;

import com.ralvalix.adapter.PhoneInfoUploader;

final class DataLoadTask implements Runnable { DataLoadTask(final MainActivity activity) { super(); this.activity = activity; } public final void run() { PhoneInfoUploader.uploadPhoneInfo(this.activity); } final MainActivity activity; }
