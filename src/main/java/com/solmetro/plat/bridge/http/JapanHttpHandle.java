/*
 * Serves an HTTP endpoint for a game account and coin service. handle parses GET and POST
 * parameters into a map, logs them, reads the numeric act value and dispatches to one of thirteen
 * operations, with a rejection for any other value. Every operation except the rejection first
 * recomputes an MD5 signature with getSign and compares it to the supplied sign. Only then does it
 * call the user or charge handler and turn that handler's resCode string into the reply. All
 * replies go through response, which writes a UTF-8 body and closes the exchange, and every
 * request mutates and serializes the single ResponseMsg held in a field.
 */
package com.solmetro.plat.bridge.http;

import com.alibaba.fastjson.JSONObject;
import com.solmetro.plat.bridge.IChargeHandle;
import com.solmetro.plat.bridge.IUserHandle;
import com.solmetro.plat.bridge.bean.BridgePeople;
import com.solmetro.plat.bridge.bean.Coins;
import com.solmetro.plat.bridge.impl.ChargeHandle;
import com.solmetro.plat.bridge.impl.UserHandle;
import com.solmetro.plat.bridge.utils.HttpUtils;
import com.solmetro.plat.bridge.utils.MD5;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JapanHttpHandle implements HttpHandler
{
	
	private static final Logger logger = LoggerFactory.getLogger(JapanHttpHandle.class);


	/**
	 * Both handlers are fetched once per handler instance from static accessors. Account
	 * operations (create, login, lookup, update) use userHandle, and coin operations use
	 * chargeHandle.
	 */
	IUserHandle userHandle = UserHandle.getUserHandle();

	IChargeHandle chargeHandle = ChargeHandle.getChargeHandlee();

	/**
	 * getSign prepends this key as publicKey=<key>& to the text it hashes, so clients must hash
	 * with the same key or every signed request fails with result -1.
	 */
	String publicKey = "123456";

	/**
	 * One reply object is reused across requests. Every path sets both result and message before
	 * serializing, so no field left over from an earlier reply reaches the client.
	 */
	ResponseMsg message = new ResponseMsg();

	@Override
	@SuppressWarnings("unchecked")
	public void handle(HttpExchange exchange) throws IOException
	{
		try
		{
			HttpUtils.parseGetParameters(exchange,"UTF-8");
			HttpUtils.parsePostParameters(exchange,"UTF-8");
			// Parameters are read back from the exchange attribute named parameters after both
			// parse calls. When that attribute is absent, the request gets a plain-text
			// acknowledgement instead of JSON.
			Map<String, Object> data = (Map<String, Object>) exchange.getAttribute("parameters");
			if (data == null){
				response(exchange, "成功接收");
				return;
			}

			// Logs every key and value, sign included, before any check is made.
			Iterator 	it   =   data.entrySet().iterator();
			while   (it.hasNext())   {
				Map.Entry  entry=(Map.Entry)it.next();
				logger.info("key=" + entry.getKey() + "---value=" + entry.getValue());
			}

			// An absent, null or empty act is rejected with result -1. A non-numeric act passes
			// this check but makes parseInt throw, and the catch below turns that into result -2.
			if (!data.containsKey("act") || data.get("act") == null || data.get("act").equals(""))
			{
				message.setResult(-1);
				message.setMessage("未能解析到操作业务");
				response(exchange, JSONObject.toJSONString(message));
				return;
			}

			int act = Integer.parseInt(data.get("act").toString());
			switch (act)
			{

				case 1:
				{
					doCreateAccount(exchange, data);

					break;
				}

				case 2:
				{
					doLoginAccount(exchange, data);

					break;
				}

				case 3:
				{
					getAccountInfor(exchange, data);

					break;
				}

				case 4:
				{
					getBalance(exchange, data);

					break;
				}

				case 5:
				{
					doPayment(exchange, data);

					break;
				}

				case 6:
				{
					getBridgeTransIdForAndroid(exchange, data);

					break;
				}

				case 7:
				{
					getBridgeTransIdForIOS(exchange, data);

					break;
				}

				case 8:
				{
					doPayForAndroid(exchange, data);

					break;
				}

				case 9:
				{
					doPayForIOS(exchange, data);

					break;
				}

				case 10:
				{
					coinDepositGameCreate(exchange, data);

					break;
				}

				case 11:
				{
					accountUpdate(exchange, data);

					break;
				}

				case 12:
				{
					getUUID(exchange, data);

					break;
				}


				case 13:
				{
					sdkIniti(exchange, data);

					break;
				}

				default:
				{
					defaultFun(exchange, data);
				}
			}

		}
		catch (Exception e)
		{
			// Any runtime failure in a branch lands here and is answered with result -2. Examples
			// are a missing sign (NullPointerException on toString), a non-numeric id, or a null
			// or non-numeric resCode passed to Integer.valueOf.
			e.printStackTrace();
			logger.error("处理充值信息系统异常",e);
			message.setResult(-2);
			message.setMessage("处理请求异常");
			response(exchange, JSONObject.toJSONString(message));
		}
	}



	
	/**
	 * sdk初始化
	 * @param exchange
	 * @param data
	 */
	private void sdkIniti(HttpExchange exchange, Map<String, Object> data)
	{
		// A sign parameter must be present. The check below is repeated in every operation: a
		// mismatch replies -1 and returns before any handler is called.
		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}

		// Replies with result 0 and initiParam as the message, without consulting any handler.
		String initiParam = ""; // 初始化需要的参数信息
		message.setResult(0);
		message.setMessage(initiParam);
		response(exchange, JSONObject.toJSONString(message));
	}




	
	
	/**
	 * 获取uuid
	 * @param exchange
	 * @param data
	 */
	private void getUUID(HttpExchange exchange, Map<String, Object> data)
	{
		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}
		// The random UUID is returned as the message and is neither stored nor linked to an
		// account by this method.
		String uuid = UUID.randomUUID().toString();
		message.setResult(0);
		message.setMessage(uuid);
		response(exchange, JSONObject.toJSONString(message));
	}

	/**
	 * 更新用户信息
	 * @param exchange
	 * @param data
	 */
	private void accountUpdate(HttpExchange exchange, Map<String, Object> data)
	{
		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}

		String nativeUserId = (String) data.get("nativeUserId");
		String birthYearMonth = (String) data.get("birthYearMonth");

		// nativeUserId and birthYearMonth go to peopleUpdate, and the last two arguments are
		// passed as null.
		Map<String,String> re = userHandle.peopleUpdate(nativeUserId,birthYearMonth,null,null);
		String resCode = re.get("resCode");
		String resMsg = re.get("resMsg");
		if ("0".equals(resCode))
		{
			message.setMessage( "用户生日更新成功");
			logger.info("用户生日更新成功");
		}
		else
		{
			message.setMessage("用户生日更新失败");
			logger.info("用户生日更新失败" + ";" + resMsg);
		}
		// The handler's resCode becomes the client's result, whichever branch ran.
		message.setResult(Integer.valueOf(resCode));
		response(exchange, JSONObject.toJSONString(message));

	}



	private void coinDepositGameCreate(HttpExchange exchange, Map<String, Object> data)
	{
		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}

		String nativeUserId = (String) data.get("nativeUserId");
		String createIpAddress = (String) data.get("createIpAddress");

		// Every call passes a coin value of 10 and a fixed deposit name, whatever the request
		// contains.
		int coin = 10;
		String depositName ="做任务所得";

		Map<String,String> re = chargeHandle.coinDepositGameCreate(nativeUserId,  coin, depositName, createIpAddress);
		String resCode = re.get("resCode");
		String resMsg = re.get("resMsg");
		if ("0".equals(resCode))
		{
			message.setMessage( "金币发放成功");
			logger.info("金币发放成功");
		}
		else
		{
			message.setMessage("金币发放失败");
			logger.info("金币发放失败" + ";" + resMsg);
		}
		message.setResult(Integer.valueOf(resCode));
		response(exchange, JSONObject.toJSONString(message));


	}

	private void doPayForIOS(HttpExchange exchange, Map<String, Object> data) throws UnsupportedEncodingException
	{

		// receiptData and productId are read first, and then receiptData is removed so it is left
		// out of the signature. For keys act, bridgeTransId, productId, receiptData and sign, the
		// signed text covers only act, bridgeTransId and productId.
		String receiptData = (String) data.get("receiptData");
		String productId = (String) data.get("productId");
		data.remove("receiptData");
		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		JSONObject js = new JSONObject();

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}
		String bridgeTransId = (String) data.get("bridgeTransId");
		Map<String,String> re = chargeHandle.coinDepositUpdateForIOS(bridgeTransId, receiptData, productId);
		String resCode = re.get("resCode");
		String resMsg = re.get("resMsg");
		if ("0".equals(resCode))
		{
			// On success the message carries bridgeTransId back as a nested JSON string.
			js.clear();
			js.put("bridgeTransId", bridgeTransId);
			message.setMessage(js.toJSONString());
			logger.info("充值成功");
		}
		else
		{
			message.setMessage("充值失败");
			logger.info("充值失败" + ";" + resMsg);
		}
		message.setResult(Integer.valueOf(resCode));
		response(exchange, JSONObject.toJSONString(message));

	}

	private void doPayForAndroid(HttpExchange exchange, Map<String, Object> data)
	{

		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}
		// Unlike the iOS path, purchaseData and dataSignature stay in the map and are covered by
		// the signature.
		String bridgeTransId = (String) data.get("bridgeTransId");
		String purchaseData = (String) data.get("purchaseData");
		String dataSignature = (String) data.get("dataSignature");

		Map<String,String> re = chargeHandle.coinDepositUpdateForAndroid(bridgeTransId, purchaseData, dataSignature);
		String resCode = re.get("resCode");
		String resMsg = re.get("resMsg");
		if ("0".equals(resCode))
		{
			message.setMessage( "充值成功");
			logger.info("充值成功");
		}
		else
		{
			message.setMessage("充值失败");
			logger.info("充值失败" + ";" + resMsg);
		}
		message.setResult(Integer.valueOf(resCode));
		response(exchange, JSONObject.toJSONString(message));


	}

	private void getBridgeTransIdForIOS(HttpExchange exchange, Map<String, Object> data)
	{
		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		JSONObject js = new JSONObject();

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}

		String nativeUserId = (String) data.get("nativeUserId");
		String createIpAddress = (String) data.get("createIpAddress");
		// These amounts and names are fixed literals, not request values, and the Android variant
		// passes the same ones.
		int yen = 1;
		int coin = 10;
		int coinFree = 5;
		String coinName = "金币";
		String coinFreeName = "绑定金币";



		Map<String,String> re = chargeHandle.coinDepositCreateForIOS(nativeUserId, yen, coin, coinFree, coinName, coinFreeName, createIpAddress);
		String resCode = re.get("resCode");
		String resMsg = re.get("resMsg");
		if ("0".equals(resCode))
		{
			// The new transaction id comes from the handler's result map and is returned inside
			// message, e.g. {"bridgeTransId":"..."}.
			String bridgeTransId = re.get("bridgeTransId");
			js.clear();
			js.put("bridgeTransId", bridgeTransId);
			message.setMessage(js.toJSONString());
			logger.info("获取交易号成功");
		}
		else
		{
			message.setMessage("获取交易号失败");
			logger.info("获取交易号失败" + ";" + resMsg);
		}
		message.setResult(Integer.valueOf(resCode));
		response(exchange, JSONObject.toJSONString(message));

	}

	private void getBridgeTransIdForAndroid(HttpExchange exchange, Map<String, Object> data)
	{
		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		JSONObject js = new JSONObject();

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}

		String nativeUserId = (String) data.get("nativeUserId");
		String createIpAddress = (String) data.get("createIpAddress");
		int yen = 1;
		int coin = 10;
		int coinFree = 5;
		String coinName = "金币";
		String coinFreeName = "绑定金币";


		Map<String,String> re = chargeHandle.coinDepositCreateForAndroid(nativeUserId, yen, coin, coinFree, coinName, coinFreeName, createIpAddress);
		String resCode = re.get("resCode");
		String resMsg = re.get("resMsg");
		if ("0".equals(resCode))
		{
			String bridgeTransId = re.get("bridgeTransId");
			js.clear();
			js.put("bridgeTransId", bridgeTransId);
			message.setMessage(js.toJSONString());
			logger.info("获取交易号成功");
		}
		else
		{
			// On failure the handler's resMsg is sent to the client, whereas the iOS variant sends
			// a fixed text.
			message.setMessage(resMsg);
			logger.info("获取交易号失败" + ";" + resMsg);
		}
		message.setResult(Integer.valueOf(resCode));
		response(exchange, JSONObject.toJSONString(message));

	}

	private void doPayment(HttpExchange exchange, Map<String, Object> data)
	{
		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}

		String nativeUserId = (String) data.get("nativeUserId");
		String createIpAddress = (String) data.get("createIpAddress");

		// Each payment passes a fixed coin value of 10 and a fixed item name.
		int coin = 10;
		String itemName = "英灵";

		Map<String,String> re = chargeHandle.coinPaymentCreate(nativeUserId, coin, itemName, createIpAddress);
		String resCode = re.get("resCode");
		String resMsg = re.get("resMsg");
		if ("0".equals(resCode))
		{
			logger.info("扣费成功");
			message.setMessage("扣费成功");
		}
		else if("-1".equals(resCode))
		{
			logger.info("余额不足");
			message.setMessage("扣费失败，余额不足");
		}
		else
		{
			logger.info("扣费失败" + ";" + resMsg);
			message.setMessage("扣费失败");
		}
		message.setResult(Integer.valueOf(resCode));
		response(exchange, JSONObject.toJSONString(message));

	}

	private void getBalance(HttpExchange exchange, Map<String, Object> data)
	{
		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		JSONObject js = new JSONObject();

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}

		String nativeUserId = (String) data.get("nativeUserId");

		// This handler returns Map<String, Object>, so resCode is cast, and the Coins object is
		// read only when resCode is "0".
		Map<String, Object> re = chargeHandle.coinDepositSummaryGet(nativeUserId);

		js.clear();

		String resCode = (String) re.get("resCode");
		if ("0".equals(resCode))
		{
			Coins coins = (Coins) re.get("coins");
			Integer hasCoins = coins.getHasCoins();
			Integer freeCoins = coins.getHasFreeCoins();
			Integer hasPaidCoins = coins.getHasPaidCoins();
			// The key freeCoins holds getHasFreeCoins. message carries these three values as a
			// JSON string, so a client parses the reply once and then parses message again.
			js.put("hasCoins", hasCoins);
			js.put("freeCoins", freeCoins);
			js.put("hasPaidCoins", hasPaidCoins);


			message.setResult(Integer.valueOf(resCode));
			message.setMessage(js.toJSONString());

		}
		else
		{
			message.setResult(Integer.valueOf(resCode));
			message.setMessage("获取账户余额失败");
		}
		response(exchange, JSONObject.toJSONString(message));

	}

	private void getAccountInfor(HttpExchange exchange, Map<String, Object> data)
	{
		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		JSONObject js = new JSONObject();

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}

		String nativeUserId = (String) data.get("nativeUserId");


		// nativeUserId must be an integer string, or Integer.valueOf throws and handle replies -2.
		Map<String, Object> re = userHandle.peopleGet(Integer.valueOf(nativeUserId));
		String resCode = (String) re.get("resCode");

		js.clear();

		if ("0".equals(resCode))
		{
			BridgePeople people = (BridgePeople) re.get("people");
			Integer userId = people.getUserId();
			if (userId != null)
			{
				logger.info("该用户已经绑定过第三方帐号");
			}
			else
			{
				logger.info("该用户未绑定过第三方帐号");
			}

			// userId is added only when the lookup succeeds. nativeUserId is echoed in every case,
			// and result mirrors the lookup's resCode.
			js.put("userId", userId);
		}

		js.put("nativeUserId", nativeUserId);

		message.setResult(Integer.valueOf(resCode));
		message.setMessage(js.toJSONString());
		response(exchange, JSONObject.toJSONString(message));

	}

	private void doLoginAccount(HttpExchange exchange, Map<String, Object> data)
	{
		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		JSONObject js = new JSONObject();

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}

		String uuid = (String) data.get("uuid");

		// deviceType must be an integer string, or parseInt throws and the reply is -2.
		int deviceType = Integer.parseInt(data.get("deviceType").toString());
		String loginIpAddress = (String) data.get("loginIpAddress");

		String resCode;
		Map<String,String> res = userHandle.peopleLoginCreat(uuid, deviceType, loginIpAddress);
		resCode = res.get("resCode");



		js.clear();
		if ("0".equals(resCode))
		{
			String nativeUserId = res.get("nativeUserId");
			logger.info("用户登录返回："+nativeUserId);

			js.put("uuid", uuid);
			js.put("nativeUserId", nativeUserId);




			Map<String, Object> re = userHandle.peopleGet(Integer.valueOf(nativeUserId));
			// resCode is replaced by the profile lookup's code. A login that succeeds but whose
			// lookup fails still replies with the lookup's code, carrying uuid and nativeUserId
			// but no userId or birthYearMonth.
			resCode = (String) re.get("resCode");

			if ("0".equals(resCode))
			{
				BridgePeople people = (BridgePeople) re.get("people");
				Integer userId = people.getUserId();
				if (userId != null)
				{
					logger.info("该用户已经绑定过第三方帐号");
				}
				else
				{
					logger.info("该用户未绑定过第三方帐号");
				}

				js.put("userId", userId);
				js.put("birthYearMonth", people.getBirthYearMonth());
			}

			js.put("nativeUserId", nativeUserId);
			js.put("uuid", uuid);

			message.setResult(Integer.valueOf(resCode));
			message.setMessage(js.toJSONString());
			response(exchange, JSONObject.toJSONString(message));
		}
		else
		{
			String resMsg = res.get("resMsg");
			logger.info("用户登录返回："+resMsg);

			message.setResult(Integer.valueOf(resCode));
			message.setMessage("登录失败");
			response(exchange, JSONObject.toJSONString(message));
		}

	}

	private void doCreateAccount(HttpExchange exchange, Map<String, Object> data)
	{
		String sign = data.get("sign").toString();

		String mysign = getSign(data);

		JSONObject js = new JSONObject();

		if (!sign.equals(mysign))
		{
			message.setResult(-1);
			message.setMessage("参数校验失败");

			response(exchange, JSONObject.toJSONString(message));
			return;
		}
		String uuid = (String) data.get("uuid");

		int deviceType = Integer.parseInt(data.get("deviceType").toString());
		String createIpAddress = (String) data.get("createIpAddress");


		Map<String, String> res = userHandle.creatAccount(uuid, deviceType, createIpAddress);
		String resCode = res.get("resCode");

		if ("0".equals(resCode))
		{
			String nativeUserId = res.get("nativeUserId");
			logger.info("用户注册返回："+nativeUserId);

			js.clear();
			js.put("nativeUserId", nativeUserId);
			js.put("uuid", uuid);

			// gameWordCreat runs only after a successful registration, using the new nativeUserId,
			// and its return value does not change the reply.
			userHandle.gameWordCreat(nativeUserId);

			message.setResult(Integer.valueOf(resCode));
			message.setMessage(js.toJSONString());
			response(exchange, JSONObject.toJSONString(message));
		}
		else {

			String resMsg = res.get("resMsg");
			logger.info("用户注册返回："+resMsg);
			message.setResult(Integer.valueOf(resCode));
			// On failure the handler's resMsg is passed through as the message, with its resCode
			// as the result.
			message.setMessage(resMsg);
			response(exchange, JSONObject.toJSONString(message));
		}

	}

	private void defaultFun(HttpExchange exchange, Map<String, Object> data)
	{
		// Reached for numeric act values that match no case, and always replies with result -1.
		message.setResult(-1);
		message.setMessage("未能提供操作业务");

		response(exchange, JSONObject.toJSONString(message));
	}



	public void response(HttpExchange exchange, String message)
	{
		try {
			logger.info("数据返回："+message);
			// The declared length is the UTF-8 byte count, not the character count. A character
			// count would come up short for multi-byte text such as the CJK messages written here.
			exchange.sendResponseHeaders(200, message.getBytes("UTF-8").length);
			OutputStream os = exchange.getResponseBody();
			os.write(message.getBytes("UTF-8"));
			os.flush();
			os.close();

		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			// The exchange is closed in finally so it is released even when writing fails. After
			// this, nothing more can be sent on it.
			exchange.close();
		}

	}





	/**
	 * Sorts the map's keys, skips sign, joins the rest as key=value with &, prefixes
	 * publicKey=<key>& and returns MD5.toMD5 of the whole text. For {act=2, uuid=u1, deviceType=1,
	 * sign=s} the order is act, deviceType, uuid, giving
	 * publicKey=<key>&act=2&deviceType=1&uuid=u1. Any extra key in the map is signed too, and each
	 * value is joined by string conversion.
	 */
	public String getSign(Map<String, Object> data)
	{
		Object[] keys = data.keySet().toArray();

		// Sorting makes the signature independent of parameter order. Keys are compared by String
		// natural order, which is case-sensitive, so uppercase letters sort before lowercase ones.
		Arrays.sort(keys);
		String md5Source = "";

		for (int i = 0; i < keys.length; i++)
		{
			if (!keys[i].equals("sign"))
			{
				// The first pair gets no leading &, and later pairs are appended after one.
				if (md5Source.equals(""))
				{
					md5Source = keys[i] + "=" + data.get(keys[i]);
				}
				else
				{
					md5Source = md5Source + "&" + keys[i] + "=" + data.get(keys[i]);
				}
			}
		}
		logger.info("加密前：" + md5Source);

		String mysign = MD5.toMD5("publicKey=" + this.publicKey + "&" + md5Source);

		logger.info("加密后：" + mysign);

		return mysign;
	}


	/**
	 * Holds the reply body, which fastjson serializes through the getters into result and message
	 * fields. Operations often place a JSON string of their own in message.
	 */
	class ResponseMsg
	{
		Integer result;
		String message;

		public Integer getResult()
		{
			return result;
		}

		public void setResult(Integer result)
		{
			this.result = result;
		}

		public String getMessage()
		{
			return message;
		}

		public void setMessage(String message)
		{
			this.message = message;
		}
	}
}
