/*
 * StubServer: a stand-in for the app's server (paths /mobileapp/... and /jkezapp/...), which can't be had,
 * for running and testing the app here. It is not the real server: it keeps everything in memory, listens
 * on 127.0.0.1 only and answers each path the way the app's callers send and read it
 * (/work/shared/gaps/server-api.md): HTTP 200, XML with <success>code</success> first.
 *
 * Tests:  StubServer s = StubServer.start(0, dataFileOrNull);  // 0 = a free port
 *         StubServer.pointAppAt(s.port());                      // AppConfig -> 127.0.0.1:port
 *         ... s.sentCode(mobile) (the verify code an SMS would carry) ... s.stop();
 * Command line (README):  port [datafile]; verify codes are printed on stdout.
 * Data file format: see Store.
 */
package com.ralvalix.stubserver;

import com.ralvalix.config.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

	/** The salt of clez/register/Sign, which signs the verify-code requests. */
	private static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";
	/** findPageList / findMonthList `type` codes, as each caller sends them. */
	private static final String[] PAGE_KINDS = { null, "bp", "bs", null, "fat", "ua", "tc", "weight", "etg",
			"step", "sleep", "ecg" };
	private static final String[] MONTH_KINDS = { null, "bp", "bs", "weight", "fat", "ua", "tc", "etg", "step",
			"sleep", "ecg" };
	private static final String[] PROFILE_FIELDS = { "name", "sex", "blood", "height", "birthday", "address",
			"liveaddress", "mailbox", "tel", "idCard", "psd" };

	private interface Api {
		Xml call(Map<String, String> p, HttpExchange ex) throws IOException;
	}

	private final Store store = new Store();
	private final Map<String, Api> apis = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private HttpServer http;
	private ExecutorService executor;

	/** Starts the server on 127.0.0.1:port (0 = a free port), holding what dataFile (may be null) gives. */
	public static StubServer start(int port, File dataFile) throws IOException {
		StubServer s = new StubServer();
		if (dataFile != null) {
			s.store.load(dataFile);
		}
		s.routes();
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.http.createContext("/", s::handle);
		s.executor = Executors.newCachedThreadPool();
		s.http.setExecutor(s.executor);
		s.http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	/** The last verify code sent to this mobile (register or password reset), as its SMS would carry it. */
	public synchronized String sentCode(String mobile) {
		Store.Code r = store.registerCodes.get(mobile);
		Store.Code c = store.resetCodes.get(mobile);
		if (r == null || (c != null && c.sent.isAfter(r.sent))) {
			r = c;
		}
		return r == null ? null : r.code;
	}

	/** Points the app at this server on 127.0.0.1:port. */
	public static void pointAppAt(int port) {
		AppConfig.serverDomain = "127.0.0.1:" + port;
		AppConfig.serverPort = "";
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: StubServer port [datafile]");
			System.exit(2);
		}
		StubServer s = start(Integer.parseInt(args[0]), args.length > 1 ? new File(args[1]) : null);
		System.out.println("StubServer (stand-in for the app's server) on 127.0.0.1:" + s.port());
		Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if ("GET".equals(ex.getRequestMethod())) {
				byte[] body = file(path);
				send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body, contentType(path));
				return;
			}
			byte[] raw = ex.getRequestBody().readAllBytes();
			Map<String, String> p = new LinkedHashMap<>();
			parseForm(ex.getRequestURI().getRawQuery(), p);
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type == null || !type.startsWith("multipart/")) {
				parseForm(new String(raw, StandardCharsets.ISO_8859_1), p);
			} else {
				p.put("multipart", type);
				p.put("multipart.body", new String(raw, StandardCharsets.ISO_8859_1));
			}
			Api api = apis.get(path.replaceFirst("^/+", "/"));
			if (api == null) {
				send(ex, 404, new byte[0], "text/plain");
				return;
			}
			Xml reply;
			synchronized (this) {
				reply = api.call(p, ex);
			}
			send(ex, 200, reply.done().getBytes(StandardCharsets.UTF_8), "text/xml; charset=UTF-8");
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, new byte[0], "text/plain");
		}
	}

	private synchronized byte[] file(String path) {
		if (path.startsWith("/mobileapp/head/")) {
			Store.User u = store.userById(path.substring(16).replace(".png", ""));
			return u == null ? null : u.head;
		}
		return store.files.get(path);
	}

	private static String contentType(String path) {
		return path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
				: "application/octet-stream";
	}

	private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** Form fields; values URL-decoded as UTF-8 where they are encoded, raw text kept as it is. */
	private static void parseForm(String s, Map<String, String> into) {
		if (s == null) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
			}
		}
	}

	private static String decode(String v) {
		try {
			return URLDecoder.decode(v, "UTF-8");
		} catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
			return v;
		}
	}

	/** The reply document: <result><success>code</success>...</result>, no white space. */
	static final class Xml {
		private final StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><result>");

		Xml(String code) {
			sb.append("<success>").append(code).append("</success>");
		}

		Xml field(String name, String value) {
			if (value != null) {
				sb.append('<').append(name).append('>').append(escape(value)).append("</").append(name).append('>');
			}
			return this;
		}

		Xml group(String tag, Map<String, String> fields) {
			sb.append('<').append(tag).append('>');
			fields.forEach(this::field);
			sb.append("</").append(tag).append('>');
			return this;
		}

		String done() {
			return sb.append("</result>").toString();
		}

		private static String escape(String s) {
			return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		}
	}

	private static Xml code(String code) {
		return new Xml(code);
	}

	static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02X", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String now() {
		return Store.format(LocalDateTime.now());
	}

	private static int toInt(String s, int dflt) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	private Store.User user(Map<String, String> p) {
		String id = p.get("userid");
		if (id == null) {
			id = p.get("userId");
		}
		if (id == null) {
			id = p.get("id");
		}
		return store.userById(id);
	}

	private static Map<String, String> fields(String... kv) {
		Map<String, String> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	// ---------------------------------------------------------------- paths

	private void routes() {
		apis.put("/mobileapp/login", this::login);
		apis.put("/jkezapp/findSystemTime", (p, ex) -> code("200").group("time", fields("systime", now())));
		apis.put("/jkezapp/verifyCode", (p, ex) -> sendCode(p, store.registerCodes, true));
		apis.put("/jkezapp/resetPassCode", (p, ex) -> sendCode(p, store.resetCodes, false));
		apis.put("/jkezapp/register", this::register);
		apis.put("/jkezapp/resetPass", this::resetPass);
		apis.put("/jkezapp/upuserinfo", this::upUserInfo);
		apis.put("/jkezapp/findHealthSet", (p, ex) -> {
			Store.User u = user(p);
			return u == null ? code("600") : code("200").group("bpset", u.healthSet);
		});
		apis.put("/jkezapp/saveHealthSet", (p, ex) -> {
			Store.User u = user(p);
			if (u == null) {
				return code("600");
			}
			p.forEach((k, v) -> {
				if (!Arrays.asList("userid", "lac", "cid", "imsi", "imei").contains(k) && !"null".equals(v)) {
					u.healthSet.put(k, v);
				}
			});
			return code("200");
		});
		apis.put("/jkezapp/findMessageSet", (p, ex) -> {
			Store.User u = user(p);
			return u == null ? code("600") : code("200").group("message", u.messageSet);
		});
		apis.put("/jkezapp/saveMessageSet", (p, ex) -> {
			Store.User u = user(p);
			int saved = 0;
			for (String k : new ArrayList<>(u == null ? List.of() : u.messageSet.keySet())) {
				if (p.containsKey(k) && toInt(p.get(k), -1) >= 0) {
					u.messageSet.put(k, String.valueOf(toInt(p.get(k), -1)));
					saved++;
				}
			}
			return code(saved > 0 ? "200" : "600");
		});
		apis.put("/jkezapp/uploadfeedback", (p, ex) -> {
			Store.User u = user(p);
			String text = p.get("text");
			if (u == null || text == null || text.trim().isEmpty()) {
				return code("600");
			}
			store.feedback.add(u.id + ": " + text);
			System.out.println("[feedback from " + u.info.get("mo") + "] " + text);
			return code("200");
		});
		apis.put("/jkezapp/findlastequipdata", this::lastEquipData);
		apis.put("/jkezapp/findPageList", (p, ex) -> list(p, PAGE_KINDS, false));
		apis.put("/jkezapp/findMonthList", (p, ex) -> list(p, MONTH_KINDS, true));
		apis.put("/jkezapp/findsglastdata", this::lastPosition);
		apis.put("/jkezapp/findsgonedaydata", this::dayTrack);
		apis.put("/jkezapp/appOnLine", (p, ex) -> {
			Store.User u = user(p);
			if (u == null) {
				return code("600");
			}
			u.lastOnline = LocalDateTime.now();
			return code("200");
		});
		apis.put("/jkezapp/findPlatInfo", (p, ex) -> {
			Store.User u = user(p);
			return u == null ? code("600") : code("200").group("plat", fields("online", online(u) ? "1" : "0",
					"devtype", u.info.get("devtype")));
		});
		apis.put("/jkezapp/requestSync", (p, ex) -> {
			Store.User u = user(p);
			if (u == null) {
				return code("600");
			}
			String session = store.newId();
			u.syncs.put(session, online(u));
			return code("200").group("sync", fields("sessionid", session, "systime", now()));
		});
		apis.put("/jkezapp/querysyncstate", (p, ex) -> {
			Store.User u = user(p);
			Boolean done = u == null ? null : u.syncs.get(p.get("sessionid"));
			if (done != null && !done && online(u)) {
				u.syncs.put(p.get("sessionid"), done = true);
			}
			return code(done == null ? "601" : done ? "200" : "600");
		});
		apis.put("/jkezapp/findVersion", (p, ex) -> {
			Map<String, String> v = store.version;
			String vs = p.get("vs");
			if (v == null || v.get("vsNum") == null || v.get("vsNum").equals(vs)) {
				return code("200").group("version", fields("vsNum", vs, "updateType", "1"));
			}
			return code("200").group("version", v);
		});
		apis.put("/jkezapp/saveVersion", (p, ex) -> code(p.get("vs") == null ? "600" : "200"));
		apis.put("/jkezapp/uploadPhoneInfo", (p, ex) -> code("200"));
		apis.put("/jkezapp/downphonebook", this::downPhoneBook);
		apis.put("/jkezapp/addphonebook", (p, ex) -> {
			Store.User u = user(p);
			if (u == null || p.get("name") == null || p.get("number") == null) {
				return code("600");
			}
			Map<String, String> c = fields("id", store.newId(), "type", p.getOrDefault("type", "0"),
					"saveidx", null, "name", p.get("name"), "number", p.get("number"), "SyncTime", now());
			u.contacts.add(c);
			return code("200").group("pbinfo", fields("ctid", c.get("id"), "SyncTime", c.get("SyncTime")));
		});
		apis.put("/jkezapp/changephonebook", (p, ex) -> {
			Map<String, String> c = contact(user(p), p.get("ctid"));
			if (c == null) {
				return code("600");
			}
			for (String k : new String[] { "type", "name", "number" }) {
				if (p.get(k) != null) {
					c.put(k, p.get(k));
				}
			}
			c.put("SyncTime", now());
			return code("200").group("pbinfo", fields("SyncTime", c.get("SyncTime")));
		});
		apis.put("/jkezapp/deletephonebook", (p, ex) -> {
			Store.User u = user(p);
			String ids = p.get("ctid");
			if (u == null || ids == null || ids.isEmpty()) {
				return code("600");
			}
			for (String id : ids.split("-")) {
				u.contacts.remove(contact(u, id));
			}
			return code("200");
		});
		apis.put("/jkezapp/saveHealthClock", (p, ex) -> {
			Store.User u = user(p);
			int index = toInt(p.get("index"), 0);
			if (u == null || index < 1 || index > 8) {
				return code("600");
			}
			u.clocks[index] = index + "@" + p.get("clockName") + "@" + toInt(p.get("hour"), 0) + "@"
					+ toInt(p.get("minute"), 0) + "@" + toInt(p.get("type"), 0) + "@" + toInt(p.get("state"), 0);
			if (u.clockId == null) {
				u.clockId = store.newId();
			}
			device(u, p);
			return code("200");
		});
		apis.put("/jkezapp/findHealthClockInfo", (p, ex) -> {
			Store.User u = user(p);
			if (u == null) {
				return code("600");
			}
			Map<String, String> g = fields("id", u.clockId, "imei", u.imei, "imsi", u.imsi);
			for (int i = 1; i <= 8; i++) {
				g.put("clock" + i, u.clocks[i]);
			}
			return code("200").group("healthClock", g);
		});
		apis.put("/jkezapp/saveAKeyDialUp", (p, ex) -> {
			Store.User u = user(p);
			int index = toInt(p.get("index"), 0);
			if (u == null || index < 1 || index > 9) {
				return code("600");
			}
			u.dialNumbers[index] = p.get("text");
			u.dialNames[index] = p.get("name");
			if (u.dialId == null) {
				u.dialId = store.newId();
			}
			device(u, p);
			return code("200");
		});
		apis.put("/jkezapp/findAKeyDialUpInfo", (p, ex) -> {
			Store.User u = user(p);
			if (u == null) {
				return code("600");
			}
			StringBuilder text = new StringBuilder();
			Map<String, String> g = fields("id", u.dialId, "imei", u.imei, "imsi", u.imsi, "text", null);
			for (int i = 1; i <= 9; i++) {
				text.append(i > 1 ? ";" : "").append(u.dialNumbers[i] == null ? "" : u.dialNumbers[i]);
				g.put("name" + i, u.dialNames[i]);
			}
			g.put("text", text.toString());
			return code("200").group("keyNum", g);
		});
		apis.put("/jkezapp/findMsgListV2", this::articles);
		apis.put("/jkezapp/findMsgContentV2", (p, ex) -> {
			for (Map<String, String> a : store.records("article")) {
				if (a.get("id").equals(p.get("id"))) {
					a.put("knhit", String.valueOf(toInt(a.get("knhit"), 0) + 1));
					Xml x = code("200");
					for (String k : new String[] { "id", "knhit", "ktitle", "kcontent", "kpath", "ndate", "source",
							"author" }) {
						x.field(k, a.get(k));
					}
					return x;
				}
			}
			return code("600");
		});
	}

	private boolean online(Store.User u) {
		return store.deviceOnline.getOrDefault(u.info.get("mo"), true);
	}

	private static void device(Store.User u, Map<String, String> p) {
		if (p.get("imei") != null && !"null".equals(p.get("imei"))) {
			u.imei = p.get("imei");
		}
		if (p.get("imsi") != null && !"null".equals(p.get("imsi"))) {
			u.imsi = p.get("imsi");
		}
	}

	// ---------------------------------------------------------------- account

	private Xml login(Map<String, String> p, HttpExchange ex) {
		String mo = p.get("mo");
		String psd = p.get("psd");
		if (mo == null || psd == null || mo.isEmpty()) {
			return code("600");
		}
		Store.User u = store.userByMobile(mo);
		if (u == null) {
			return code("601");
		}
		if (!psd.equalsIgnoreCase(u.info.get("psd"))) {
			return code("602");
		}
		if (u.basic) {
			return code("603");
		}
		Map<String, String> g = new LinkedHashMap<>();
		g.put("id", u.id);
		for (String k : new String[] { "mo", "psd", "name", "mailbox", "tel", "sex", "height", "age",
				"headNewImg", "blood", "birthday", "address", "liveaddress", "devtype", "idCard" }) {
			g.put(k, u.info.get(k));
		}
		LocalDateTime birth = Store.parseTime(u.info.get("birthday"));
		if (birth != null) {
			g.put("age", String.valueOf(Duration.between(birth, LocalDateTime.now()).toDays() / 365));
		}
		return code("200").group("userinfo", g);
	}

	/** verifyCode (register) and resetPassCode: checks the time and the signature, then "sends" a code. */
	private Xml sendCode(Map<String, String> p, Map<String, Store.Code> codes, boolean register) {
		String mo = p.get("mo");
		String t = p.get("t");
		LocalDateTime time = Store.parseTime(t);
		LocalDateTime now = LocalDateTime.now();
		if (time == null || Math.abs(Duration.between(time, now).toMinutes()) > 10) {
			return code("611");
		}
		if (mo == null || !md5(t + mo + SIGN_SALT).equalsIgnoreCase(p.get("p"))) {
			return code("610");
		}
		boolean registered = store.userByMobile(mo) != null;
		if (registered == register) {
			return code("601");
		}
		Store.Code c = codes.computeIfAbsent(mo, k -> new Store.Code());
		if (c.sent != null && !c.sent.toLocalDate().equals(now.toLocalDate())) {
			c.sentToday = 0;
		}
		if (c.sentToday >= 3) {
			return code("602");
		}
		if (c.sent != null && Duration.between(c.sent, now).getSeconds() < 60) {
			return code("604");
		}
		if (!mo.matches("1\\d{10}")) {
			return code("603");
		}
		c.code = String.format("%06d", random.nextInt(1000000));
		c.sent = now;
		c.sentToday++;
		System.out.println("[SMS to " + mo + "] verify code " + c.code);
		return code("200");
	}

	/** 601 wrong code, 602 code expired (10 minutes), null when the code is good (and used up). */
	private static String checkCode(Store.Code c, String code) {
		if (c == null || c.code == null || !c.code.equals(code)) {
			return "601";
		}
		if (Duration.between(c.sent, LocalDateTime.now()).toMinutes() >= 10) {
			return "602";
		}
		c.code = null;
		return null;
	}

	private Xml register(Map<String, String> p, HttpExchange ex) {
		String mo = p.get("mo");
		String psd = p.get("psd");
		if (mo == null || psd == null || psd.isEmpty() || store.userByMobile(mo) != null) {
			return code("600");
		}
		String bad = checkCode(store.registerCodes.get(mo), p.get("code"));
		if (bad != null) {
			return code(bad);
		}
		Store.User u = store.addUser(mo, psd, null);
		device(u, p);
		return code("200");
	}

	private Xml resetPass(Map<String, String> p, HttpExchange ex) {
		Store.User u = store.userByMobile(String.valueOf(p.get("mo")));
		String bad = checkCode(store.resetCodes.get(p.get("mo")), p.get("code"));
		if (u == null || bad != null) {
			return code(bad != null ? bad : "601");
		}
		u.info.put("psd", md5("123456"));
		return code("200");
	}

	private Xml upUserInfo(Map<String, String> p, HttpExchange ex) {
		Store.User u = user(p);
		if (u == null) {
			return code("600");
		}
		if (p.containsKey("multipart")) {
			byte[] image = filePart(p.get("multipart.body"), p.get("multipart"));
			if (image == null) {
				return code("600");
			}
			u.head = image;
			u.info.put("headNewImg", "/head/" + u.id + ".png");
			return code("200");
		}
		int changed = 0;
		for (String k : PROFILE_FIELDS) {
			if (p.get(k) != null) {
				u.info.put(k, p.get(k));
				changed++;
			}
		}
		return changed == 0 ? code("600") : code("200").group("data", fields("id", u.id));
	}

	/** The bytes of the first part of a multipart body that has a file name. */
	private static byte[] filePart(String text, String contentType) {
		int b = contentType.indexOf("boundary=");
		if (b < 0) {
			return null;
		}
		String mark = "--" + contentType.substring(b + 9).trim();
		int at = text.indexOf(mark);
		while (at >= 0) {
			int headerEnd = text.indexOf("\r\n\r\n", at);
			int next = text.indexOf("\r\n" + mark, headerEnd < 0 ? at : headerEnd);
			if (headerEnd < 0 || next < 0) {
				return null;
			}
			if (text.substring(at, headerEnd).contains("filename=")) {
				return text.substring(headerEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
			}
			at = text.indexOf(mark, next + 2);
		}
		return null;
	}

	// ---------------------------------------------------------------- health data and positions

	/** The data-file records of one kind that belong to this user, newest first. */
	private List<Map<String, String>> owned(Store.User u, String kind, String timeKey) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> r : store.records(kind)) {
			if (r.get("owner").equals(u.info.get("mo"))) {
				out.add(r);
			}
		}
		out.sort(Comparator.comparing((Map<String, String> r) -> String.valueOf(r.get(timeKey))).reversed());
		return out;
	}

	private static Map<String, String> item(String kind, Map<String, String> r) {
		Map<String, String> m = new LinkedHashMap<>(r);
		m.remove("owner");
		if (kind.equals("fat")) { // held in hundredths, as findlastequipdata gives fat; the fat lists read kg and %
			for (String k : new String[] { "weight", "skeleton", "fat", "muscle", "moisture" }) {
				m.computeIfPresent(k, (n, v) -> String.valueOf(toInt(v, 0) / 100.0));
			}
		}
		return m;
	}

	private Xml list(Map<String, String> p, String[] kinds, boolean month) {
		Store.User u = user(p);
		int type = toInt(p.get("type"), 0);
		if (u == null || type <= 0 || type >= kinds.length || kinds[type] == null) {
			return code("600");
		}
		List<Map<String, String>> rows = owned(u, kinds[type], "createTime");
		LocalDateTime from = Store.parseTime(p.get("createTime"));
		List<Map<String, String>> out = new ArrayList<>();
		if (month) {
			LocalDateTime to = Store.parseTime(p.get("minCreateTime"));
			if (from == null || to == null) {
				return code("600");
			}
			for (Map<String, String> r : rows) {
				LocalDateTime t = Store.parseTime(r.get("createTime"));
				if (t != null && !t.isBefore(from) && t.isBefore(to)) {
					out.add(r);
				}
			}
		} else {
			int page = Math.max(0, toInt(p.get("page"), 0));
			int size = Math.max(1, toInt(p.get("size"), 20));
			if (from != null) {
				rows.removeIf(r -> {
					LocalDateTime t = Store.parseTime(r.get("createTime"));
					return t == null || t.isAfter(from);
				});
			}
			out = rows.subList(Math.min(rows.size(), page * size), Math.min(rows.size(), page * size + size));
		}
		if (month && out.isEmpty()) {
			return code("600"); // the month callers take 600 as "no data that month"
		}
		Xml x = code("200");
		for (Map<String, String> r : out) {
			x.group("item", item(kinds[type], r));
		}
		return x;
	}

	private Xml lastEquipData(Map<String, String> p, HttpExchange ex) {
		Store.User u = user(p);
		if (u == null) {
			return code("600");
		}
		Map<String, String> g = new LinkedHashMap<>();
		last(g, u, "bp", "bpcreatetime", "pcp", "pcp", "pdp", "pdp", "pm", "pm");
		last(g, u, "bs", "bscreatetime", "bds", "bds");
		last(g, u, "weight", "wcreatetime", "weight", "weight");
		last(g, u, "fat", "fatcreatetime", "fat", "fat");
		last(g, u, "ua", "uacreatetime", "ua", "ua");
		last(g, u, "tc", "tccreatetime", "tc", "tc");
		last(g, u, "etg", "etgcreatetime", "etg", "etg");
		last(g, u, "step", "sportcreatetime", "sportstep", "step", "sportdist", "distance", "sportbc", "bc",
				"sporttrat", "tratime");
		last(g, u, "sleep", "sleepcreatetime", "sleepdstt", "dstime", "sleepdeept", "deeptime", "sleeplightt",
				"lighttime", "sleeplongwt", "longwtime", "sleepsleeptime", "sleeptime", "sleepwaketime", "waketime");
		last(g, u, "ecg", "ecgcreattime", "ecgdsr", "ecgdsr");
		return code("200").group("data", g);
	}

	/** Copies the newest record of a kind: its createTime to timeName, then (reply name, record name) pairs. */
	private void last(Map<String, String> g, Store.User u, String kind, String timeName, String... names) {
		List<Map<String, String>> rows = owned(u, kind, "createTime");
		if (rows.isEmpty()) {
			return;
		}
		g.put(timeName, rows.get(0).get("createTime"));
		for (int i = 0; i < names.length; i += 2) {
			g.put(names[i], rows.get(0).get(names[i + 1]));
		}
	}

	private static Map<String, String> position(Map<String, String> r) {
		return fields("dataid", r.get("id"), "createtime", r.get("createtime"), "lat", r.get("lat"), "lng",
				r.get("lng"), "address", r.get("address"), "locmode", r.get("locmode"));
	}

	/** The newest position; with createtime (last sync), only when a newer one has come since. */
	private Xml lastPosition(Map<String, String> p, HttpExchange ex) {
		Store.User u = user(p);
		List<Map<String, String>> rows = u == null ? List.of() : owned(u, "position", "createtime");
		if (rows.isEmpty()) {
			return code("600");
		}
		LocalDateTime since = Store.parseTime(p.get("createtime"));
		LocalDateTime newest = Store.parseTime(rows.get(0).get("createtime"));
		if (since != null && (newest == null || !newest.isAfter(since))) {
			return code("600");
		}
		return code("200").group("sgdata", position(rows.get(0)));
	}

	/**
	 * One day's track, oldest first (the app reverses it), at most `count` points: flag 0 the newest of the
	 * day, flag 1 those before timeid (a point's createtime), flag 2 those after it.
	 */
	private Xml dayTrack(Map<String, String> p, HttpExchange ex) {
		Store.User u = user(p);
		LocalDateTime day = Store.parseTime(p.get("createtime"));
		if (u == null || day == null) {
			return code("600");
		}
		int flag = toInt(p.get("flag"), 0);
		int count = Math.max(1, toInt(p.get("count"), 150));
		LocalDateTime mark = Store.parseTime(p.get("timeid"));
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> r : owned(u, "position", "createtime")) {
			LocalDateTime t = Store.parseTime(r.get("createtime"));
			if (t == null || !t.toLocalDate().equals(day.toLocalDate())) {
				continue;
			}
			if (flag == 0 || mark == null || (flag == 1 ? t.isBefore(mark) : t.isAfter(mark))) {
				rows.add(r);
			}
		}
		if (rows.isEmpty()) {
			return code("600"); // as for an empty month: the track screen takes 600 as "no points"
		}
		// rows are newest first: flag 2 wants the ones right after the mark, the others the newest ones
		List<Map<String, String>> pick = flag == 2 ? rows.subList(Math.max(0, rows.size() - count), rows.size())
				: rows.subList(0, Math.min(count, rows.size()));
		Xml x = code("200");
		for (int i = pick.size() - 1; i >= 0; i--) {
			x.group("sgdata", position(pick.get(i)));
		}
		return x;
	}

	// ---------------------------------------------------------------- phone book and articles

	private static Map<String, String> contact(Store.User u, String ctid) {
		if (u != null) {
			for (Map<String, String> c : u.contacts) {
				if (c.get("id").equals(ctid)) {
					return c;
				}
			}
		}
		return null;
	}

	private Xml downPhoneBook(Map<String, String> p, HttpExchange ex) {
		Store.User u = user(p);
		if (u == null) {
			return code("600");
		}
		int type = toInt(p.get("type"), 0);
		int idx = Math.max(0, toInt(p.get("idx"), 0));
		int num = Math.max(0, toInt(p.get("num"), 800));
		Xml x = code("200");
		int seen = 0;
		for (int i = 0; i < u.contacts.size() && seen < idx + num; i++) {
			Map<String, String> c = u.contacts.get(i);
			if (type != 0 && toInt(c.get("type"), 0) != type) {
				continue;
			}
			if (seen++ >= idx) {
				Map<String, String> g = new LinkedHashMap<>(c);
				g.put("saveidx", String.valueOf(i));
				x.group("item", g);
			}
		}
		return x;
	}

	private Xml articles(Map<String, String> p, HttpExchange ex) {
		String type = p.getOrDefault("type", "1");
		int page = Math.max(0, toInt(p.get("page"), 0));
		int size = Math.max(1, toInt(p.get("size"), 20));
		LocalDateTime before = Store.parseTime(p.get("createTime"));
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> a : store.records("article")) {
			LocalDateTime t = Store.parseTime(a.get("ndate"));
			if (type.equals(a.getOrDefault("type", "1")) && (before == null || (t != null && !t.isAfter(before)))) {
				rows.add(a);
			}
		}
		rows.sort(Comparator.comparing((Map<String, String> r) -> String.valueOf(r.get("ndate"))).reversed());
		Xml x = code("200");
		for (Map<String, String> a : rows.subList(Math.min(rows.size(), page * size),
				Math.min(rows.size(), page * size + size))) {
			x.group("item", fields("id", a.get("id"), "ktitle", a.get("ktitle"), "ndate", a.get("ndate"), "knhit",
					a.get("knhit"), "imgUrl", a.get("imgUrl"), "csummary", a.get("csummary")));
		}
		return x;
	}
}
