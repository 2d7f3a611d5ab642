/*
 * Downloads a URL into a file and reports to UpdateService's updateHandler. It sends PROGRESS for
 * each higher whole percent, DONE with the file, or FAILED on any exception. service.running is
 * true while the download runs, and service.progress holds the last percent sent.
 */
package com.ralvalix.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Fetches the new version's file into the given file, reporting each new percent
final class UpdateDownloader implements Runnable {
	final UpdateService service;
	final String url;
	final File file;

	UpdateDownloader(UpdateService updateservice, String url, File file) {
		super();
		service = updateservice;
		this.url = url;
		this.file = file;
	}

	public final void run() {
		service.running = true;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			// This is -1 when the server sends no length. Then every percent is 0, which is sent
			// only if service.progress is still below 0.
			int total = connection.getContentLength();
			InputStream in = connection.getInputStream();
			OutputStream out;
			try {
				// Opening with false truncates any earlier content of the file.
				out = new FileOutputStream(file, false);
			} catch (Exception e) {
				in.close();
				throw e;
			}
			byte[] buffer = new byte[4096];
			int read;
			long done = 0;
			try {
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
					done += read;
					// Example: a total of 200000 and done of 50000 give 5000000 / 200000 = 25.
					// done is a long, so done * 100 does not overflow an int.
					int percent = total > 0 ? (int) (done * 100 / total) : 0;
					// Only an increase is sent, so a 4096-byte step that leaves the percent
					// unchanged posts no message.
					if (percent > service.progress) {
						service.progress = percent;
						service.updateHandler.sendMessage(service.updateHandler.obtainMessage(
								UpdateHandler.PROGRESS, Integer.valueOf(percent)));
					}
				}
			} finally {
				// The finally block closes both streams even when a read or write throws.
				out.close();
				in.close();
			}
			service.updateHandler.sendMessage(service.updateHandler.obtainMessage(UpdateHandler.DONE, file));
		} catch (Exception e) {
			service.updateHandler.sendEmptyMessage(UpdateHandler.FAILED);
		}
		// Reached after success and after failure alike, since every Exception is caught above.
		service.running = false;
	}
}
