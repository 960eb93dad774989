/*
 * Stand-in for the app's API server, which cannot be had. It listens on 127.0.0.1 and answers
 * the app's POSTs under Api/ (GetDDlProduct, GetNewVersion and every Add* record) from the files
 * in its data folder, and serves those files by GET (logos, banners, .apk, the Wap/AppMarket page).
 * "{server}" in the data files becomes this server's http://127.0.0.1:<port>.
 */
package com.garbevan.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer implements HttpHandler {

	private final HttpServer server;
	private final File dataDir;
	private final String base;
	private final Map<String, List<String>> records = new HashMap<String, List<String>>();

	private StubServer(int port, File dataDir) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", this);
		server.start();
	}

	public static StubServer start(int port, File dataDir) throws IOException {
		return new StubServer(port, dataDir);
	}

	public void stop() {
		server.stop(0);
	}

	/** The records posted to Api/<method> so far, each as its decoded JSON. */
	public List<String> records(String method) {
		synchronized (records) {
			List<String> list = records.get(method);
			return list == null ? new ArrayList<String>() : new ArrayList<String>(list);
		}
	}

	/** Port from ZYA_URL, data folder from the system property server.data. */
	public static void main(String[] args) throws IOException {
		StubServer s = start(URI.create(System.getenv("ZYA_URL")).getPort(),
				new File(System.getProperty("server.data")));
		System.out.println("StubServer: listening on " + s.base);
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path.startsWith("/Api/")) {
			send(ex, 200, "application/json; charset=utf-8",
					api(path.substring(5), form(ex)).getBytes(StandardCharsets.UTF_8));
			return;
		}
		File file = new File(dataDir, path);
		if (!file.isFile()) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		String type = path.endsWith(".png") ? "image/png"
				: path.endsWith(".apk") ? "application/vnd.android.package-archive"
				: "text/html; charset=utf-8";
		send(ex, 200, type, Files.readAllBytes(file.toPath()));
	}

	private String api(String method, Map<String, String> form) throws IOException {
		if (method.equals("GetDDlProduct")) {
			// The content is "<version>,<JSON array of card types>", sent only when newer.
			File cards = new File(dataDir, "cards/" + form.get("language") + ".json");
			int version = number(read("cards/version"));
			if (!cards.isFile() || version <= number(form.get("version")))
				return reply("NULL", null);
			return reply("OK", version + "," + read("cards/" + cards.getName()));
		}
		if (method.equals("GetNewVersion")) {
			String json = read("version.json");
			Matcher m = Pattern.compile("\"vCode\"\\s*:\\s*(\\d+)").matcher(json);
			if (!m.find() || Integer.parseInt(m.group(1)) <= number(form.get("VCode")))
				return reply("NULL", null);
			return reply("OK", json);
		}
		if (method.startsWith("Add")) {
			// A record travels as Base64 of its JSON in one form field (MARService).
			String record = form.toString();
			for (String value : form.values()) {
				try {
					String text = new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8);
					if (text.trim().startsWith("{")) {
						record = text.trim();
						break;
					}
				} catch (IllegalArgumentException e) {
				}
			}
			synchronized (records) {
				if (!records.containsKey(method))
					records.put(method, new ArrayList<String>());
				records.get(method).add(record);
			}
			System.out.println("StubServer: " + method + " " + record);
			return reply("OK", null);
		}
		return reply("NULL", null);
	}

	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)
				.replace("{server}", base);
	}

	private static int number(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** {"resultCode":code,"reusltContent":content}, the spelling model.ARModel reads. */
	private static String reply(String code, String content) {
		StringBuilder sb = new StringBuilder("{\"resultCode\":\"").append(code).append('"');
		if (content != null) {
			sb.append(",\"reusltContent\":\"");
			for (char c : content.toCharArray()) {
				if (c == '"' || c == '\\')
					sb.append('\\').append(c);
				else if (c < 0x20)
					sb.append(String.format("\\u%04x", (int) c));
				else
					sb.append(c);
			}
			sb.append('"');
		}
		return sb.append('}').toString();
	}

	private static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> form = new LinkedHashMap<String, String>();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0)
				form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
						URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
		return form;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
