/*
 * Serves an in-memory imitation of the bridge platform's account and coin paths and of the App
 * Store receipt check. Requests are handled one at a time by a synchronized handler. Accounts,
 * orders and settled ids live in maps for the life of the process. Each request is matched as
 * method plus path against two patterns, and a user id that is not known falls through to 404.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solmetro.plat.bridge.bean.BridgePeople;
import com.solmetro.plat.bridge.bean.ChargeInfor;
import com.solmetro.plat.bridge.bean.Coins;
import com.solmetro.plat.bridge.bean.Order;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in, not the real thing: a plain in-memory HTTP server in place of the bridge platform's
 * REST API (accounts, logins, coins) and Apple's App Store receipt check, serving the paths that
 * ConfigData builds and /verifyReceipt, so that the service can run on this machine. It checks
 * only that an OAuth header is present. Billing answers unpaid: a deposit update gets 402 and a
 * receipt holds no purchase, unless a test sets paid or paidProductId.
 */
public class BridgePlatformStandIn implements HttpHandler
{
	/** Set by tests alone: deposit updates are paid. */
	public static boolean paid;

	/** Set by tests alone: the receipt check answers one purchase of this product. */
	public static String paidProductId;

	private static final Pattern USER_CALL = Pattern.compile(
	        "(GET|POST|PUT) /(people/gameworld|people|coin/deposit/android|coin/deposit/ios|coin/deposit/game|coin/payment|coin/summary|coin/gameworld)/(\\d+)(?:/(\\d+))?");

	private static final Pattern DEPOSIT_UPDATE = Pattern.compile("PUT /coin/deposit/(android|ios)/(T\\d+)");

	private final Map<String, Integer> uuids = new HashMap<String, Integer>();

	private final Map<Integer, Account> accounts = new HashMap<Integer, Account>();

	private final Map<String, Order> orders = new HashMap<String, Order>();

	private final Set<String> settled = new HashSet<String>();

	private int nextId = 1;

	class Account
	{
		BridgePeople people = new BridgePeople();
		int paidCoins;
		int freeCoins;
		int money;
		String lastChargeDate;
		Set<Integer> worlds = new HashSet<Integer>();
	}

	public static HttpServer start(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", new BridgePlatformStandIn());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18086;
		start(port);
		System.out.println("bridge platform stand-in on port " + port);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException
	{
		String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
		JSONObject body = JSONObject.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		if (body == null)
			body = new JSONObject();
		if (call.equals("POST /verifyReceipt"))
		{
			reply(exchange, 200, verifyReceipt());
			return;
		}
		String auth = exchange.getRequestHeaders().getFirst("Authorization");
		if (auth == null || !auth.startsWith("OAuth ") || !auth.contains("oauth_consumer_key=")
		        || !auth.contains("oauth_signature="))
		{
			reply(exchange, 401, error("no OAuth header"));
			return;
		}
		Matcher update = DEPOSIT_UPDATE.matcher(call);
		Matcher user = USER_CALL.matcher(call);
		if (call.equals("POST /people"))
			createPeople(exchange, body);
		else if (call.equals("POST /people/login"))
			login(exchange, body);
		else if (update.matches())
			updateDeposit(exchange, update.group(2));
		else if (user.matches() && accounts.containsKey(Integer.valueOf(user.group(3))))
			userCall(exchange, user.group(1) + " " + user.group(2), accounts.get(Integer.valueOf(user.group(3))), body,
			        user.group(4));
		else
			reply(exchange, 404, error("not found"));
	}

	private void createPeople(HttpExchange exchange, JSONObject body) throws IOException
	{
		String uuid = body.getString("UUID");
		if (uuid == null || uuids.containsKey(uuid))
		{
			reply(exchange, 409, error("UUID already has an account"));
			return;
		}
		Account account = new Account();
		int nativeUserId = nextId++;
		account.people.setNativeUserId(nativeUserId);
		account.people.setGameId(body.getInteger("gameId"));
		account.people.setDeviceType(body.getInteger("deviceType"));
		account.people.setNativeTagName("tag" + nativeUserId);
		uuids.put(uuid, nativeUserId);
		accounts.put(nativeUserId, account);
		reply(exchange, 201, new JSONObject().fluentPut("nativeUserId", nativeUserId));
	}

	private void login(HttpExchange exchange, JSONObject body) throws IOException
	{
		Integer nativeUserId = uuids.get(body.getString("UUID"));
		if (nativeUserId == null)
			reply(exchange, 404, error("unknown UUID"));
		else
			reply(exchange, 201, new JSONObject().fluentPut("nativeUserId", nativeUserId));
	}

	private void userCall(HttpExchange exchange, String call, Account account, JSONObject body, String worldId)
	        throws IOException
	{
		BridgePeople people = account.people;
		switch (call)
		{
			case "POST people/gameworld":
				account.worlds.add(body.getInteger("worldId"));
				reply(exchange, 201, body);
				break;
			case "PUT people":
				if (body.containsKey("birthYearMonth"))
					people.setBirthYearMonth(body.getString("birthYearMonth"));
				if (body.containsKey("iosDeviceToken"))
					people.setIosDeviceToken(body.getString("iosDeviceToken"));
				if (body.containsKey("androidRegistrationId"))
					people.setAndroidRegistrationId(body.getString("androidRegistrationId"));
				reply(exchange, 202, people);
				break;
			case "GET people":
				reply(exchange, 200, people);
				break;
			case "POST coin/deposit/android":
			case "POST coin/deposit/ios":
				Order order = body.toJavaObject(Order.class);
				order.setNativeUserId(people.getNativeUserId().toString());
				order.setBridgeTransId("T" + nextId++);
				orders.put(order.getBridgeTransId(), order);
				reply(exchange, 201, new JSONObject().fluentPut("bridgeTransId", order.getBridgeTransId()));
				break;
			case "POST coin/deposit/game":
				account.freeCoins += body.getIntValue("coin");
				reply(exchange, 201, coins(account));
				break;
			case "POST coin/payment":
				int coin = body.getIntValue("coin");
				if (coin > account.freeCoins + account.paidCoins)
				{
					reply(exchange, 409, error("not enough coins"));
					return;
				}
				int fromFree = Math.min(coin, account.freeCoins);
				account.freeCoins -= fromFree;
				account.paidCoins -= coin - fromFree;
				reply(exchange, 201, coins(account));
				break;
			case "GET coin/summary":
				reply(exchange, 200, coins(account));
				break;
			case "GET coin/gameworld":
				if (worldId == null || !account.worlds.contains(Integer.valueOf(worldId)))
				{
					reply(exchange, 404, error("world not registered"));
					return;
				}
				ChargeInfor chargeInfor = new ChargeInfor();
				chargeInfor.setWorldId(Integer.valueOf(worldId));
				chargeInfor.setHasCoinsInWorld(account.paidCoins + account.freeCoins);
				chargeInfor.setChargeMoneyInWorld(account.money);
				chargeInfor.setLastChargeDateInWorld(account.lastChargeDate);
				reply(exchange, 200, chargeInfor);
				break;
			default:
				reply(exchange, 404, error("not found"));
		}
	}

	private void updateDeposit(HttpExchange exchange, String bridgeTransId) throws IOException
	{
		Order order = orders.get(bridgeTransId);
		if (order == null)
			reply(exchange, 404, error("unknown order"));
		else if (settled.contains(bridgeTransId))
			reply(exchange, 409, error("order already settled"));
		else if (!paid)
			reply(exchange, 402, error("unpaid"));
		else
		{
			Account account = accounts.get(Integer.valueOf(order.getNativeUserId()));
			account.paidCoins += order.getCoin();
			account.freeCoins += order.getCoinFree();
			account.money += order.getYen();
			account.lastChargeDate = new Date().toString();
			settled.add(bridgeTransId);
			reply(exchange, 202, coins(account));
		}
	}

	private JSONObject verifyReceipt()
	{
		JSONArray inApp = new JSONArray();
		if (paidProductId != null)
		{
			inApp.add(new JSONObject().fluentPut("product_id", paidProductId).fluentPut("quantity", 1)
			        .fluentPut("transaction_id", String.valueOf(1000000 + nextId++)));
		}
		// Answers status 0 whatever receipt-data is posted, unlike Apple's verifyReceipt, which
		// checks the receipt and answers a non-zero status for one it cannot accept.
		return new JSONObject().fluentPut("status", 0).fluentPut("receipt", new JSONObject().fluentPut("in_app", inApp));
	}

	private Coins coins(Account account)
	{
		Coins coins = new Coins();
		coins.setHasPaidCoins(account.paidCoins);
		coins.setHasFreeCoins(account.freeCoins);
		coins.setHasCoins(account.paidCoins + account.freeCoins);
		return coins;
	}

	private JSONObject error(String message)
	{
		return new JSONObject().fluentPut("error", message);
	}

	private void reply(HttpExchange exchange, int status, Object body) throws IOException
	{
		byte[] bytes = JSONObject.toJSONString(body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream os = exchange.getResponseBody();
		os.write(bytes);
		os.close();
	}
}
