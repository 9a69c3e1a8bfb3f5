/*
 * Wraps each coin operation of the bridge platform as one signed HTTP call and turns the reply
 * into a result map keyed by resCode and resMsg. Every public method builds its address from a
 * ConfigData prefix plus ids and, for writes, an Order that fastjson serializes. The get and
 * submit helpers pass this to send, which asks OAuthManager for an Authorization header over the
 * URL, body and method, then dispatches to Authorization's GET, PUT or POST helper. The iOS
 * deposit update first posts the receipt to the App Store verify address and goes on to the
 * platform only when a purchase of the asked product is found.
 */
package com.solmetro.plat.bridge.impl;

import com.alibaba.fastjson.JSONObject;
import com.solmetro.plat.bridge.IChargeHandle;
import com.solmetro.plat.bridge.OAuthManager;
import com.solmetro.plat.bridge.auth.Authorization;
import com.solmetro.plat.bridge.bean.AppStoreOrder;
import com.solmetro.plat.bridge.bean.ChargeInfor;
import com.solmetro.plat.bridge.bean.Coins;
import com.solmetro.plat.bridge.bean.Order;
import com.solmetro.plat.bridge.utils.ConfigData;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls the bridge coin endpoints, with the resCode convention of UserHandle: "0" success, "-1"
 * another status with the body in resMsg, "-2" a signing or transport exception, "-3" a 404.
 */
public class ChargeHandle implements IChargeHandle
{
	/**
	 * The one shared instance, created on the first call to getChargeHandlee and returned by every
	 * later call.
	 */
	private static ChargeHandle chargeHandle = null;

	/**
	 * Private, so instances come only from getChargeHandlee.
	 */
	private ChargeHandle()
	{

	}

	public static ChargeHandle getChargeHandlee()
	{
		if (chargeHandle == null)
		{
			chargeHandle = new ChargeHandle();
		}
		return chargeHandle;
	}

	@Override
	public Map<String, Object> gameWorldGet(String nativeUserId, int worldId)
	{
		// The address ends in nativeUserId/worldId, so user 7 and world 735 give the gameworld
		// prefix plus 7/735. A 200 reply is parsed into ChargeInfor under the key chargeInfor, and
		// a 404 becomes -3.
		return get(ConfigData.BRIDGE_REQUEST_GAME_WORLD_GET + nativeUserId + "/" + worldId, "chargeInfor",
		        ChargeInfor.class, "充值信息获取成功", "充值信息查询异常");
	}

	@Override
	public Map<String, String> coinPaymentCreate(String nativeUserId, int coin, String itemName, String createIpAddress)
	{
		Order order = new Order(coin, itemName, createIpAddress);
		// With replyKey null, a 201 yields only resCode 0 and the success message; nothing is read
		// from the reply body.
		return submit("POST", ConfigData.BRIDGE_REQUEST_COIN_PAYMENT_CREATE + nativeUserId, order, null, "扣费成功",
		        "扣费异常");
	}

	@Override
	public Map<String, String> coinDepositCreateForAndroid(String nativeUserId, int yen, int coin, int coinFree,
	        String coinName, String coinFreeName, String createIpAddress)
	{
		Order order = newDeposit(nativeUserId, yen, coin, coinFree, coinName, coinFreeName, createIpAddress);
		// bridgeTransId is copied from the 201 reply, and the caller needs it to address the
		// matching deposit update later.
		return submit("POST", ConfigData.BRIDGE_REQUEST_COIN_DEPOSIT_CREATE_ANDROID + nativeUserId, order, "bridgeTransId",
		        "充值单创建成功", "充值单创建异常");
	}

	@Override
	public Map<String, String> coinDepositUpdateForAndroid(String bridgeTransId, String purchaseData,
	        String dataSignature)
	{
		Order order = new Order();
		order.setPurchaseData(purchaseData);
		order.setDataSignature(dataSignature);
		// The address is the update prefix plus bridgeTransId. Because this is a PUT, submit takes
		// either 201 or 202 as success.
		return submit("PUT", ConfigData.BRIDGE_REQUEST_COIN_DEPOSIT_UPDATE_ANDROID + bridgeTransId, order, null, "充值成功",
		        "充值单更新异常");
	}

	@Override
	public Map<String, String> coinDepositCreateForIOS(String nativeUserId, int yen, int coin, int coinFree,
	        String coinName, String coinFreeName, String createIpAddress)
	{
		Order order = newDeposit(nativeUserId, yen, coin, coinFree, coinName, coinFreeName, createIpAddress);
		return submit("POST", ConfigData.BRIDGE_REQUEST_COIN_DEPOSIT_CREATE_IOS + nativeUserId, order, "bridgeTransId",
		        "充值单创建成功", "充值单创建异常");
	}

	@Override
	public Map<String, String> coinDepositUpdateForIOS(String bridgeTransId, String receiptData, String productId)
	{
		Map<String, String> result = new HashMap<String, String>();
		JSONObject receipt = new JSONObject();
		receipt.put("receipt-data", receiptData);
		// The receipt is sent with a null Authorization header, as a JSON object whose single
		// field is receipt-data.
		Map<String, String> re = Authorization.urlPost(ConfigData.APPSTORE_VERIFY_RECEIPT, null, "application/json",
		        receipt.toJSONString());
		System.out.println(re.get("responseCode"));
		System.out.println(re.get("responseMsg"));
		AppStoreOrder purchase = null;
		// A non-200 answer, a non-zero status or a missing receipt object each leave purchase
		// null, which is reported below as a failed check.
		if ("200".equals(re.get("responseCode")))
		{
			JSONObject verify = JSONObject.parseObject(re.get("responseMsg"));
			if (verify.getIntValue("status") == 0 && verify.getJSONObject("receipt") != null)
			{
				List<AppStoreOrder> inApp = verify.getJSONObject("receipt").getJSONArray("in_app")
				        .toJavaList(AppStoreOrder.class);
				// If several in_app entries match productId, the last one wins, because each match
				// overwrites purchase.
				for (AppStoreOrder appStoreOrder : inApp)
				{
					if (appStoreOrder.getProduct_id().equals(productId))
						purchase = appStoreOrder;
				}
			}
		}
		// A failed check returns -1 and puts the raw verify reply after the message, and no
		// platform call is made.
		if (purchase == null)
		{
			result.put("resCode", "-1");
			result.put("resMsg", "收据校验失败，" + re.get("responseMsg"));
			return result;
		}
		Order order = new Order();
		order.setReceiptData(receiptData);
		// The platform update carries the original receipt together with the transaction_id of the
		// matched purchase.
		order.setReceiptTransactionId(purchase.getTransaction_id());
		return submit("PUT", ConfigData.BRIDGE_REQUEST_COIN_DEPOSIT_UPDATE_IOS + bridgeTransId, order, null, "充值成功",
		        "充值单更新异常");
	}

	@Override
	public Map<String, Object> coinDepositSummaryGet(String nativeUserId)
	{
		// A 200 reply is parsed into Coins and stored under the key coins.
		return get(ConfigData.BRIDGE_REQUEST_COIN_DEPOSIT_SUMMARY_GET + nativeUserId, "coins", Coins.class, "余额获取成功",
		        "余额查询异常");
	}

	@Override
	public Map<String, String> coinDepositGameCreate(String nativeUserId, int coin, String depositName,
	        String createIpAddress)
	{
		// A game grant sends only coin, depositName and createIpAddress, with no yen or free-coin
		// split.
		Order order = new Order();
		order.setCoin(coin);
		order.setDepositName(depositName);
		order.setCreateIpAddress(createIpAddress);
		return submit("POST", ConfigData.BRIDGE_REQUEST_COIN_DEPOSIT_GAME_CREATE + nativeUserId, order, null, "金币发放成功",
		        "金币发放异常");
	}

	/**
	 * Shared by the Android and iOS create calls, which differ only in the address they target.
	 * nativeUserId goes into both the URL and the body.
	 */
	private Order newDeposit(String nativeUserId, int yen, int coin, int coinFree, String coinName,
	        String coinFreeName, String createIpAddress)
	{
		Order order = new Order();
		order.setNativeUserId(nativeUserId);
		order.setYen(yen);
		order.setCoin(coin);
		order.setCoinFree(coinFree);
		order.setCoinName(coinName);
		order.setCoinFreeName(coinFreeName);
		order.setCreateIpAddress(createIpAddress);
		return order;
	}

	/**
	 * GETs the url; on 200 the reply, parsed as type, is kept under key.
	 */
	private Map<String, Object> get(String url, String key, Class<?> type, String successMsg, String errorMsg)
	{
		// Values are typed Object because the parsed bean is stored next to the string codes.
		Map<String, Object> result = new HashMap<String, Object>();
		try
		{
			Map<String, String> re = send("GET", url, null);
			// Reads count as success only on 200. Any other status, 201 included, goes to
			// putFailure.
			if ("200".equals(re.get("responseCode")))
			{
				result.put("resCode", "0");
				result.put("resMsg", successMsg);
				result.put(key, JSONObject.parseObject(re.get("responseMsg"), type));
			} else
			{
				putFailure(result, re);
			}
		} catch (InvalidKeyException | NoSuchAlgorithmException | IOException | URISyntaxException e)
		{
			// Signing and transport exceptions are printed and reduced to -2 with the caller's
			// error message.
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", errorMsg);
		}
		return result;
	}

	/**
	 * POSTs or PUTs the order; 201 is success, and 202 too for a PUT. replyKey, when given, is
	 * copied from the reply.
	 */
	private Map<String, String> submit(String method, String url, Order order, String replyKey, String successMsg,
	        String errorMsg)
	{
		Map<String, String> result = new HashMap<String, String>();
		try
		{
			// The body is serialized once, and that same string is both signed and sent, so a body
			// hash in the header describes the exact bytes posted.
			Map<String, String> re = send(method, url, JSONObject.toJSONString(order));
			String responseCode = re.get("responseCode");
			// Because && binds tighter than ||, this reads: 201 for any method, or 202 only for a
			// PUT. A POST answered with 202 therefore falls to putFailure.
			if ("201".equals(responseCode) || "PUT".equals(method) && "202".equals(responseCode))
			{
				result.put("resCode", "0");
				result.put("resMsg", successMsg);
				// The field is read from the JSON reply; if it is absent, the map gets null under
				// replyKey.
				if (replyKey != null)
					result.put(replyKey, JSONObject.parseObject(re.get("responseMsg")).getString(replyKey));
			} else
			{
				putFailure(result, re);
			}
		} catch (InvalidKeyException | NoSuchAlgorithmException | IOException | URISyntaxException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", errorMsg);
		}
		return result;
	}

	private Map<String, String> send(String method, String url, String reqBody)
	        throws InvalidKeyException, NoSuchAlgorithmException, IOException, URISyntaxException
	{
		// The header is computed before sending, over the full URL including any query, the body
		// (null for GET) and the method name.
		String athorizationHeader = OAuthManager.getAuthorizationHeader(url, reqBody, method);
		Map<String, String> re;
		// GET and PUT declare a charset in Content-Type and POST does not. Any method other than
		// GET or PUT is sent as POST.
		if ("GET".equals(method))
			re = Authorization.urlGet(url, athorizationHeader, "application/json; charset=utf-8");
		else if ("PUT".equals(method))
			re = Authorization.urlPut(url, athorizationHeader, "application/json; charset=utf-8", reqBody);
		else
			re = Authorization.urlPost(url, athorizationHeader, "application/json", reqBody);
		System.out.println(re.get("responseCode"));
		System.out.println(re.get("responseMsg"));
		return re;
	}

	/**
	 * The wildcard lets the same code fill submit's String map and get's Object map. A 404 gets a
	 * fixed message saying the user or order does not exist, while any other status passes the raw
	 * reply body through as the message.
	 */
	private void putFailure(Map<String, ? super String> result, Map<String, String> re)
	{
		if ("404".equals(re.get("responseCode")))
		{
			result.put("resCode", "-3");
			result.put("resMsg", "用户或订单不存在");
		} else
		{
			result.put("resCode", "-1");
			result.put("resMsg", re.get("responseMsg"));
		}
	}
}
