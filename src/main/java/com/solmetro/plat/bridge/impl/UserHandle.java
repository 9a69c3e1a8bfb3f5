/*
 * Wraps the bridge's people REST calls: account creation, login, world registration, profile
 * update, lookup and a support link built from that lookup. Each call builds a JSON body and asks
 * OAuthManager for an Authorization header over the URL, body and HTTP method. It sends the
 * request through Authorization with that same URL and body, then maps the status in the
 * responseCode entry to a resCode. resCode 0 is success and -1 is any other status; peopleGet,
 * peopleRefund and the two login calls also use -3 for 404. -2 means a signing, I/O or URI
 * exception. peopleRefund builds on peopleGet's result.
 */
package com.solmetro.plat.bridge.impl;

import com.alibaba.fastjson.JSONObject;
import com.solmetro.plat.bridge.IUserHandle;
import com.solmetro.plat.bridge.OAuthManager;
import com.solmetro.plat.bridge.auth.Authorization;
import com.solmetro.plat.bridge.bean.BridgePeople;
import com.solmetro.plat.bridge.bean.User;
import com.solmetro.plat.bridge.utils.ConfigData;
import com.solmetro.plat.bridge.utils.MD5;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class UserHandle implements IUserHandle
{
	/**
	 * Shared instance, created on the first getUserHandle call and reused after that.
	 */
	private static UserHandle userHandle = null;

	private UserHandle()
	{

	}

	public static UserHandle getUserHandle()
	{
		if (userHandle == null)
		{
			userHandle = new UserHandle();
		}
		return userHandle;
	}

	@Override
	public Map<String, String> creatAccount(String uuid, int deviceType, String createIpAddress)
	{
		Map<String, String> result = new HashMap<String, String>();
		User user = new User(deviceType, ConfigData.GAME_ID, createIpAddress);
		String reqBody = JSONObject.toJSONString(user);
		// Fastjson serializes User, parses the result back into a JSONObject so a UUID key can sit
		// beside its fields, then serializes it again. The header below is computed over this
		// final string.
		JSONObject obj = (JSONObject) JSONObject.parse(reqBody);
		obj.put("UUID", uuid);
		reqBody = obj.toJSONString();
		try
		{
			// Signing gets the exact URL, body and method that urlPost sends next, so both must
			// stay identical.
			String athorizationHeader = OAuthManager.getAuthorizationHeader(ConfigData.BRIDGE_REQUEST_PEOPLE_CREATE,
			        reqBody, "POST");
			Map<String, String> re = Authorization.urlPost(ConfigData.BRIDGE_REQUEST_PEOPLE_CREATE, athorizationHeader,
			        "application/json", reqBody);
			String responseCode = re.get("responseCode");
			String responseMsg = re.get("responseMsg");
			System.out.println(responseCode);
			System.out.println(responseMsg);
			// Only 201 counts as created, and a missing code falls to the else branch. Every other
			// status, other 2xx codes included, gives resCode -1 with the raw response body
			// appended to the message.
			if ("201".equals(responseCode))
			{
				result.put("resCode", "0");
				result.put("resMsg", "创建帐号成功");
				// The new id is read from the JSON response body; if the field is absent,
				// getString returns null and the map stores null.
				result.put("nativeUserId", JSONObject.parseObject(responseMsg).getString("nativeUserId"));
			} else
			{
				result.put("resCode", "-1");
				result.put("resMsg", "帐号创建失败," + responseMsg);
			}
		} catch (InvalidKeyException e)
		{
			// Each checked exception from signing or sending ends the call with resCode -2 and a
			// fixed message. The stack trace goes to stderr, and no exception reaches the caller.
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "创建用户异常");
		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "创建用户异常");
		} catch (IOException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "创建用户异常");
		} catch (URISyntaxException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "创建用户异常");
		}
		return result;
	}

	@Override
	public Map<String, String> loginAccount(String uuid, int deviceType, String loginIpAddress)
	{
		Map<String, String> result = new HashMap<String, String>();
		User user = new User(deviceType, loginIpAddress, ConfigData.GAME_ID);
		String reqBody = JSONObject.toJSONString(user);
		JSONObject obj = (JSONObject) JSONObject.parse(reqBody);
		obj.put("UUID", uuid);
		reqBody = obj.toJSONString();
		try
		{
			String athorizationHeader = OAuthManager.getAuthorizationHeader(
			        ConfigData.BRIDGE_REQUEST_PEOPLE_LOGIN_CREATE, reqBody, "POST");
			Map<String, String> re = Authorization.urlPost(ConfigData.BRIDGE_REQUEST_PEOPLE_LOGIN_CREATE,
			        athorizationHeader, "application/json", reqBody);
			String responseCode = re.get("responseCode");
			String responseMsg = re.get("responseMsg");
			System.out.println(responseCode);
			System.out.println(responseMsg);
			// A 404 is kept apart as -3 so callers can tell an unknown account from other
			// failures. Other statuses return the raw body as resMsg.
			if ("201".equals(responseCode))
			{
				result.put("resCode", "0");
				result.put("resMsg", "帐号登录成功");
				result.put("nativeUserId", JSONObject.parseObject(responseMsg).getString("nativeUserId"));

			} else if ("404".equals(responseCode))
			{
				result.put("resCode", "-3");
				result.put("resMsg", "帐号不存在");
			} else
			{
				result.put("resCode", "-1");
				result.put("resMsg", responseMsg);
			}
		} catch (InvalidKeyException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户登录异常");
		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户登录异常");
		} catch (IOException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户登录异常");
		} catch (URISyntaxException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户登录异常");
		}
		return result;
	}

	@Override
	public Map<String, String> gameWordCreat(String nativeUserId)
	{
		Map<String, String> result = new HashMap<String, String>();
		// The id is concatenated straight onto the base URL, so the signed URL includes it.
		String url = ConfigData.BRIDGE_REQUEST_PEOPLE_GAME_WORLD_CREAT + nativeUserId;
		// The body is hand-built JSON with the world id unquoted, e.g. a WORLD_ID of 7 yields
		// {"worldId":7}.
		String reqBody = "{\"worldId\":" + ConfigData.WORLD_ID + "}";
		try
		{
			String athorizationHeader = OAuthManager.getAuthorizationHeader(url, reqBody, "POST");
			Map<String, String> re = Authorization.urlPost(url, athorizationHeader, "application/json", reqBody);
			String responseCode = re.get("responseCode");
			String responseMsg = re.get("responseMsg");
			System.out.println(responseCode);
			System.out.println(responseMsg);
			if ("201".equals(responseCode))
			{
				result.put("resCode", "0");
				result.put("resMsg", "报备成功");
			} else
			{
				result.put("resCode", "-1");
				result.put("resMsg", responseMsg);
			}
		} catch (InvalidKeyException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户报备异常");
		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户报备异常");
		} catch (IOException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户报备异常");
		} catch (URISyntaxException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户报备异常");
		}
		return result;
	}

	@Override
	public Map<String, String> peopleUpdate(String nativeUserId, String birthYearMonth, String iosDeviceToken,
	        String androidRegistrationId)
	{
		Map<String, String> result = new HashMap<String, String>();
		User user = new User();
		// Null or empty arguments are skipped, so those fields keep whatever User's no-arg
		// constructor gives them. By default fastjson leaves null fields out of its output.
		if (birthYearMonth != null && !"".equals(birthYearMonth))
			user.setBirthYearMonth(birthYearMonth);
		if (iosDeviceToken != null && !"".equals(iosDeviceToken))
			user.setIosDeviceToken(iosDeviceToken);
		if (androidRegistrationId != null && !"".equals(androidRegistrationId))
			user.setAndroidRegistrationId(androidRegistrationId);
		String reqBody = JSONObject.toJSONString(user);
		String url = ConfigData.BRIDGE_REQUEST_PEOPLE_UPDATE + nativeUserId;
		try
		{
			// The header is signed for PUT, which matches the urlPut call. This request's content
			// type also declares UTF-8.
			String athorizationHeader = OAuthManager.getAuthorizationHeader(url, reqBody, "PUT");
			Map<String, String> re = Authorization.urlPut(url, athorizationHeader, "application/json; charset=utf-8",
			        reqBody);
			String responseCode = re.get("responseCode");
			String responseMsg = re.get("responseMsg");
			System.out.println(responseCode);
			System.out.println(responseMsg);
			// Both 201 and 202 count as success here, and anything else is reported with the raw
			// body appended.
			if ("201".equals(responseCode) || "202".equals(responseCode))
			{
				result.put("resCode", "0");
				result.put("resMsg", "更新成功");
			} else
			{
				result.put("resCode", "-1");
				result.put("resMsg", "更新失败，" + responseMsg);
			}
		} catch (InvalidKeyException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户数据更新异常");
		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户数据更新异常");
		} catch (IOException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户数据更新异常");
		} catch (URISyntaxException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户数据更新异常");
		}
		return result;
	}

	/**
	 * Uses the same login endpoint and status mapping as loginAccount. The User is filled through
	 * setters with only game id, device type and IP before the UUID is added.
	 */
	@Override
	public Map<String, String> peopleLoginCreat(String uuid, int deviceType, String loginIpAddress)
	{
		Map<String, String> result = new HashMap<String, String>();
		User user = new User();
		user.setGameId(ConfigData.GAME_ID);
		user.setDeviceType(deviceType);
		user.setLoginIpAddress(loginIpAddress);
		String reqBody = JSONObject.toJSONString(user);
		JSONObject obj = (JSONObject) JSONObject.parse(reqBody);
		obj.put("UUID", uuid);
		reqBody = obj.toJSONString();
		try
		{
			String athorizationHeader = OAuthManager.getAuthorizationHeader(
			        ConfigData.BRIDGE_REQUEST_PEOPLE_LOGIN_CREATE, reqBody, "POST");
			Map<String, String> re = Authorization.urlPost(ConfigData.BRIDGE_REQUEST_PEOPLE_LOGIN_CREATE,
			        athorizationHeader, "application/json", reqBody);
			String responseCode = re.get("responseCode");
			String responseMsg = re.get("responseMsg");
			System.out.println(responseCode);
			System.out.println(responseMsg);
			if ("201".equals(responseCode))
			{
				result.put("resCode", "0");
				result.put("resMsg", "帐号登录成功");
				result.put("nativeUserId", JSONObject.parseObject(responseMsg).getString("nativeUserId"));
			} else if ("404".equals(responseCode))
			{
				result.put("resCode", "-3");
				result.put("resMsg", "帐号不存在");
			} else
			{
				result.put("resCode", "-1");
				result.put("resMsg", responseMsg);
			}
		} catch (InvalidKeyException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户登录异常");
		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户登录异常");
		} catch (IOException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户登录异常");
		} catch (URISyntaxException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户登录异常");
		}
		return result;
	}

	@Override
	public Map<String, Object> peopleGet(int nativeUserId)
	{
		Map<String, Object> result = new HashMap<String, Object>();
		// The query string is part of the signed URL, e.g. id 42 yields the GET base, then
		// 42?getBridgeProfile=1&getMoneyField=1.
		String url = ConfigData.BRIDGE_REQUEST_PEOPLE_GET + nativeUserId + "?getBridgeProfile=1&getMoneyField=1";
		try
		{
			// A GET has no body, so null is signed as the body.
			String athorizationHeader = OAuthManager.getAuthorizationHeader(url, null, "GET");
			Map<String, String> re = Authorization.urlGet(url, athorizationHeader, "application/json; charset=utf-8");
			String responseCode = re.get("responseCode");
			String responseMsg = re.get("responseMsg");
			System.out.println(responseCode);
			System.out.println(responseMsg);
			// Only 200 is success. The map then holds both the raw JSON in resMsg and the parsed
			// BridgePeople under people, which is why its values are Object.
			if ("200".equals(responseCode))
			{
				result.put("resCode", "0");
				result.put("resMsg", responseMsg);
				BridgePeople people = JSONObject.parseObject(responseMsg, BridgePeople.class);
				result.put("people", people);
			} else if ("404".equals(responseCode))
			{
				result.put("resCode", "-3");
				result.put("resMsg", "用户不存在");
			} else
			{
				result.put("resCode", "-1");
				result.put("resMsg", responseMsg);
			}
		} catch (InvalidKeyException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户信息查询异常");
		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户信息查询异常");
		} catch (IOException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户信息查询异常");
		} catch (URISyntaxException e)
		{
			e.printStackTrace();
			result.put("resCode", "-2");
			result.put("resMsg", "用户信息查询异常");
		}
		return result;
	}

	@Override
	public Map<String, Object> peopleRefund(int nativeUserId)
	{
		// On any failure, the resCode and resMsg of peopleGet are returned unchanged.
		Map<String, Object> result = peopleGet(nativeUserId);
		// peopleGet puts resCode on every path that returns, so this equals never sees null.
		if (result.get("resCode").equals("0"))
		{
			// On resCode 0, peopleGet has already stored the parsed profile under people in the
			// same branch.
			BridgePeople people = (BridgePeople) result.get("people");
			String tagname = people.getNativeTagName();
			// signature of the support link: md5 of salt + tag name
			String k = MD5.toMD5("YOUR_SALT" + tagname).toLowerCase();
			// The tag name and its lowercased digest k are concatenated into the query string as
			// they are.
			String url = "https://support.jp.square-enix.com/main.php?la=0&id=12681&tagname=" + tagname + "&k=" + k;
			result.put("resCode", "0");
			// This replaces the raw profile JSON that peopleGet stored in resMsg, while the people
			// entry stays in the map.
			result.put("resMsg", "用户信息获取成功");
			result.put("url", url);
		}
		return result;
	}

}
