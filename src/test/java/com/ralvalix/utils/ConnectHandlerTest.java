/*
 * Checks that ConnectUtils.postAsync sends each outcome to the right NozzleCallback method: a
 * parsed answer, an answer that cannot be parsed, and a refused connection. post() builds the
 * parse spec, starts the request and waits with TestSupport.await until the Recorder has set its
 * outcome.
 */
package com.ralvalix.utils;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectHandlerTest {

	/**
	 * Outcome stays null until a callback runs; a parsed answer becomes its text and the first
	 * entry's vsNum joined by a colon, and any error becomes "error".
	 */
	static final class Recorder implements NozzleCallback {
		String outcome;

		@Override
		public void onResponse(TextListData data) {
			outcome = data.getText() + ":" + ((KeyValueList) data.getEntries().get(0)).findValue("vsNum");
		}

		@Override
		public void onError() {
			outcome = "error";
		}
	}

	private static String post(String url, String[] items) throws InterruptedException {
		StringArrayData spec = new StringArrayData();
		spec.setLabel("success");
		spec.setItems(items);
		spec.setNames(new String[] { "vsNum" });
		Recorder recorder = new Recorder();
		ConnectUtils.postAsync(url, "vs=LS_1", spec, recorder);
		TestSupport.await(() -> recorder.outcome != null);
		return recorder.outcome;
	}

	@Test
	public void answerParseErrorAndRefusedConnectionReachTheirCallbacks() throws Exception {
		StubServer server = TestSupport.server();
		try {
			// The domain and port are joined with nothing added between them.
			String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findVersion";
			assertEquals("200:LS_1", post(url, new String[] { "version" }));
			// without the group tag the field has no record to go into: the answer cannot be parsed
			assertEquals("error", post(url, null));
		} finally {
			// Stopped in finally so a failed assertion does not leave the server running.
			server.stop();
		}
		int closedPort;
		// Port 0 asks for any free port; the socket closes at once, so nothing listens there and
		// the post must end in onError.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		assertEquals("error", post("http://127.0.0.1:" + closedPort + "/jkezapp/findVersion", new String[] { "version" }));
	}
}
