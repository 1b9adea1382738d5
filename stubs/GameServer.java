/*
 * Stand-in for the game's server, which can't be had here: it answers the paths that the SDK calls
 * from in-memory state. Run alone with: java stubs/GameServer.java PORT
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {
	/** Fixed tables: CD keys and their goods, the packs list, control parameters, mails. */
	private static final Map<String, String> CDKEYS = Map.of("GIFT100", "gold*100", "VIP", "vip*1");
	private static final String PACKS = "[{\"id\":1,\"name\":\"starter\",\"price\":0.99},{\"id\":2,\"name\":\"gems\",\"price\":4.99}]";
	private static final Map<String, String> PARAMS = Map.of("forceParamConfig", "true");
	private static final List<String[]> MAILS = List.of(new String[] { "1", "Welcome", "Thanks for playing" },
			new String[] { "2", "Gift", "A gift waits in the shop" });

	private static final Map<String, String[]> users = new HashMap<String, String[]>();
	private static final Map<String, Integer> scores = new HashMap<String, Integer>();
	private static final Map<String, String> rankNicks = new HashMap<String, String>();
	private static int nextUid = 1000;

	public static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", GameServer::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
		System.out.println("game server stand-in on http://127.0.0.1:" + args[0] + "/");
	}

	private static synchronized void handle(HttpExchange ex) throws java.io.IOException {
		Map<String, String> in = new HashMap<String, String>();
		for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				in.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		String reply = answer(ex.getRequestURI().getPath(), in);
		byte[] body = (reply == null ? "not found" : reply).getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(reply == null ? 404 : 200, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private static String answer(String path, Map<String, String> in) {
		String uid = in.getOrDefault("uid", "");
		String[] user = users.get(uid);
		switch (path) {
		case "/user/quickReg":
			uid = String.valueOf(++nextUid);
			user = new String[] { "Player" + uid, String.valueOf(System.currentTimeMillis()) };
			users.put(uid, user);
			return account(uid, user);
		case "/user/login":
			return user == null ? refuse("unknown uid") : account(uid, user);
		case "/user/updateUser":
			String nick = in.getOrDefault("nickname", "");
			if (user == null || nick.isEmpty()) {
				return refuse(user == null ? "unknown uid" : "empty nickname");
			}
			user[0] = nick;
			return "{\"status\":1,\"nickname\":" + quote(nick) + "}";
		case "/bigbear/getCDKey":
			String goods = CDKEYS.get(in.getOrDefault("code", ""));
			return goods == null ? refuse("unknown code") : "{\"status\":1,\"goods\":" + quote(goods) + "}";
		case "/paramConfig/get":
			return "{\"status\":1,\"packs\":" + PACKS + "}";
		case "/game/getAllParam":
			StringBuilder params = new StringBuilder();
			PARAMS.forEach((k, v) -> params.append(params.length() == 0 ? "" : ",").append(quote(k)).append(':').append(quote(v)));
			return "{\"status\":1,\"params\":{" + params + "}}";
		case "/game/getMailList":
			StringBuilder mails = new StringBuilder();
			for (String[] m : MAILS) {
				mails.append(mails.length() == 0 ? "" : ",").append("{\"id\":" + quote(m[0]) + ",\"title\":" + quote(m[1])
						+ ",\"text\":" + quote(m[2]) + "}");
			}
			return "{\"status\":1,\"mails\":[" + mails + "]}";
		case "/ranks/setRanks":
			int score = Integer.parseInt(in.getOrDefault("score", "0"));
			scores.merge(uid, score, Math::max);
			return "{\"status\":1,\"best\":" + scores.get(uid) + "}";
		case "/ranks/uploadUserInfo":
			rankNicks.put(uid, in.getOrDefault("nickname", ""));
			return "{\"status\":1}";
		case "/ranks/getRanks":
			StringBuilder ranks = new StringBuilder();
			scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> ranks
					.append(ranks.length() == 0 ? "" : ",").append("{\"uid\":" + quote(e.getKey()) + ",\"nickname\":"
							+ quote(rankNicks.getOrDefault(e.getKey(), "")) + ",\"score\":" + e.getValue() + "}"));
			return "{\"status\":1,\"ranks\":[" + ranks + "]}";
		default:
			return null;
		}
	}

	private static String account(String uid, String[] user) {
		return "{\"status\":1,\"uid\":" + quote(uid) + ",\"nickname\":" + quote(user[0]) + ",\"regTime\":" + user[1] + "}";
	}

	private static String refuse(String msg) {
		return "{\"status\":0,\"msg\":" + quote(msg) + "}";
	}

	private static String quote(String s) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		}
		return out.append('"').toString();
	}
}
