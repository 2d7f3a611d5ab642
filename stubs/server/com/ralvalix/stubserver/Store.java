package com.ralvalix.stubserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the server stand-in (see StubServer) holds in memory: accounts and their settings, and what the
 * watch and the back office put on the server, read from the data file.
 *
 * Data file: UTF-8 text, one entry a line, `kind|owner|field=value|field=value...`; blank lines and lines
 * starting with # are skipped; in a value `\|` is a bar, `\n` a new line, `\\` a backslash. `owner` is the
 * user's mobile number, or `-` where no user owns the entry.
 * <pre>
 * user|13800000001|password=123456|name=Li|sex=1|height=170|birthday=1960-05-01|devtype=3|basic=1
 *     an account (psd=upper MD5 instead of password; basic=1 = basic edition, login refused with 603)
 * healthset|13800000001|maxpcp=140|minpcp=90|sgtel1=13900000000      warning ranges/guardian numbers
 * device|13800000001|online=0        the watch is off line (default on line: it applies syncs at once)
 * bp|13800000001|pcp=120|pdp=80|pm=70|createTime=2015-06-01 08:30:00  blood pressure and heart rate
 * bs|..|bds=56|mensType=1|createTime=..       blood sugar (bds x0.1 mmol/L)
 * weight|..|weight=6500|height=170|createTime=..   weight x0.01 kg
 * fat|..|weight=|height=|skeleton=|fat=|muscle=|moisture=|visceralFat=|bmr=|weightPct=|createTime=..
 *     weight (kg), skeleton, fat, muscle, moisture (%) in hundredths (fat=2190 is 21.9 %), height in cm
 * ua|..|ua=30|createTime=..      tc|..|tc=450|createTime=..      etg|..|etg=36.6|createTime=..
 * step|..|step=|distance=|bc=|tratime=|createTime=..
 * sleep|..|dstime=|deeptime=|lighttime=|longwtime=|sleeptime=|waketime=|createTime=..
 * ecg|..|ecg=|ecgdsr=|pngfile=/ecg/1.png|createTime=..
 * position|13800000001|lat=39.9|lng=116.4|address=..|locmode=1|createtime=2015-06-01 08:30:00
 * article|-|type=1|ktitle=..|ndate=..|knhit=..|imgUrl=..|csummary=..|kcontent=..|kpath=|source=|author=
 * file|-|path=/jkezapp/ecg/1.png|src=ecg1.png        bytes served on GET path (src: relative to the file)
 * version|-|vsNum=LS_CLEZ_0379_2.6|url=http://..|desc=..|updateType=0     newest app version
 * </pre>
 * Any record may carry `id=`; otherwise ids are given in order. Times: `yyyy-MM-dd HH:mm:ss` (shorter
 * forms such as `2015-6-1` are read too).
 */
final class Store {

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	static final class User {
		final String id;
		final Map<String, String> info = new LinkedHashMap<>();
		final Map<String, String> healthSet = new LinkedHashMap<>();
		final Map<String, String> messageSet = new LinkedHashMap<>();
		final String[] clocks = new String[9];
		String clockId;
		final String[] dialNumbers = new String[10];
		final String[] dialNames = new String[10];
		String dialId;
		String imei;
		String imsi;
		final List<Map<String, String>> contacts = new ArrayList<>();
		final Map<String, Boolean> syncs = new HashMap<>();
		boolean basic;
		byte[] head;
		LocalDateTime lastOnline;

		User(String id) {
			this.id = id;
			messageSet.put("sosmessagesw", "1");
			messageSet.put("warnmessagesw", "1");
			messageSet.put("sysmessagesw", "1");
		}
	}

	/** A verify code sent by "SMS": the code, when it went out, how many went out that day. */
	static final class Code {
		String code;
		LocalDateTime sent;
		int sentToday;
	}

	final Map<String, User> users = new LinkedHashMap<>();
	final Map<String, Code> registerCodes = new HashMap<>();
	final Map<String, Code> resetCodes = new HashMap<>();
	final Map<String, Map<String, String>> presets = new HashMap<>();
	final Map<String, Boolean> deviceOnline = new HashMap<>();
	/** Records of the data file by kind, in file order; each holds "owner" and "id". */
	final Map<String, List<Map<String, String>>> records = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final List<String> feedback = new ArrayList<>();
	Map<String, String> version;
	private int nextId = 1000;

	synchronized String newId() {
		return String.valueOf(++nextId);
	}

	User userById(String id) {
		return id == null ? null : users.get(id);
	}

	User userByMobile(String mobile) {
		for (User u : users.values()) {
			if (u.info.get("mo").equals(mobile)) {
				return u;
			}
		}
		return null;
	}

	User addUser(String mobile, String psd, String id) {
		User u = new User(id != null ? id : newId());
		u.info.put("mo", mobile);
		u.info.put("psd", psd);
		u.info.put("name", mobile);
		u.info.put("devtype", "3");
		Map<String, String> preset = presets.get(mobile);
		if (preset != null) {
			u.healthSet.putAll(preset);
		}
		users.put(u.id, u);
		return u;
	}

	List<Map<String, String>> records(String kind) {
		return records.computeIfAbsent(kind, k -> new ArrayList<>());
	}

	void load(File file) throws IOException {
		try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				List<String> parts = split(line);
				if (parts.size() < 2) {
					throw new IOException("bad data line: " + line);
				}
				String kind = parts.get(0);
				String owner = parts.get(1);
				Map<String, String> f = new LinkedHashMap<>();
				for (String p : parts.subList(2, parts.size())) {
					int eq = p.indexOf('=');
					if (eq < 0) {
						throw new IOException("bad field '" + p + "' in: " + line);
					}
					f.put(p.substring(0, eq).trim(), p.substring(eq + 1));
				}
				add(kind, owner, f, file.getAbsoluteFile().getParentFile());
			}
		}
	}

	private void add(String kind, String owner, Map<String, String> f, File dir) throws IOException {
		switch (kind) {
		case "user": {
			String psd = f.containsKey("password") ? StubServer.md5(f.remove("password")) : f.remove("psd");
			User u = userByMobile(owner);
			if (u == null) {
				u = addUser(owner, psd, f.remove("id"));
			}
			u.basic = "1".equals(f.remove("basic"));
			u.info.putAll(f);
			break;
		}
		case "healthset": {
			presets.computeIfAbsent(owner, k -> new LinkedHashMap<>()).putAll(f);
			User u = userByMobile(owner);
			if (u != null) {
				u.healthSet.putAll(f);
			}
			break;
		}
		case "device":
			deviceOnline.put(owner, !"0".equals(f.get("online")));
			break;
		case "file": {
			File src = new File(f.get("src"));
			if (!src.isAbsolute()) {
				src = new File(dir, f.get("src"));
			}
			files.put(f.get("path"), Files.readAllBytes(src.toPath()));
			break;
		}
		case "version":
			version = f;
			break;
		default:
			if (!f.containsKey("id")) {
				f.put("id", newId());
			}
			f.put("owner", owner);
			for (String t : new String[] { "createTime", "createtime", "ndate" }) {
				if (f.containsKey(t)) {
					f.put(t, format(parseTime(f.get(t))));
				}
			}
			records(kind).add(f);
		}
	}

	private static List<String> split(String line) {
		List<String> out = new ArrayList<>();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (c == '\\' && i + 1 < line.length()) {
				char n = line.charAt(++i);
				sb.append(n == 'n' ? '\n' : n);
			} else if (c == '|') {
				out.add(sb.toString());
				sb.setLength(0);
			} else {
				sb.append(c);
			}
		}
		out.add(sb.toString());
		return out;
	}

	private static final Pattern NUMBER = Pattern.compile("\\d+");

	/** Reads `yyyy-M-d[ H:m[:s]]`, `yyyyMMddHHmmss` or milliseconds; null when it is none of them. */
	static LocalDateTime parseTime(String s) {
		if (s == null) {
			return null;
		}
		s = s.trim();
		try {
			if (s.matches("\\d{13}")) {
				return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(Long.parseLong(s)),
						java.time.ZoneId.systemDefault());
			}
			if (s.matches("\\d{14}")) {
				return LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
			}
			Matcher m = NUMBER.matcher(s);
			int[] v = { 0, 1, 1, 0, 0, 0 };
			int n = 0;
			while (n < 6 && m.find()) {
				v[n++] = Integer.parseInt(m.group());
			}
			if (n < 2 || v[0] < 1000) {
				return null;
			}
			return LocalDateTime.of(v[0], v[1], v[2], v[3], v[4], v[5]);
		} catch (RuntimeException e) {
			return null;
		}
	}

	static String format(LocalDateTime t) {
		return t == null ? null : TIME.format(t);
	}
}
