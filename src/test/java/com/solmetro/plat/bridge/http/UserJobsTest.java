/*
 * Exercises the account acts of the /Japan service end to end. It covers creation and duplicate
 * refusal, login after a birthday update, account info, acts 12 and 13, and the error replies for
 * bad signs and malformed requests. It also calls UserHandle's login and refund directly.
 */
package com.solmetro.plat.bridge.http;

import static com.solmetro.plat.bridge.http.JapanTestServer.call;
import static com.solmetro.plat.bridge.http.JapanTestServer.createAccount;
import static com.solmetro.plat.bridge.http.JapanTestServer.newAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.solmetro.plat.bridge.bean.BridgePeople;
import com.solmetro.plat.bridge.impl.UserHandle;
import com.solmetro.plat.bridge.utils.MD5;

import java.util.Map;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

public class UserJobsTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		JapanTestServer.start();
	}

	@Test
	public void createAccountThenTheSameUuidIsRefused() throws Exception
	{
		String uuid = UUID.randomUUID().toString();
		JSONObject reply = call("act", "1", "uuid", uuid, "deviceType", "1", "createIpAddress", "127.0.0.1");
		assertEquals(0, reply.getIntValue("result"));
		assertEquals(uuid, reply.getJSONObject("message").getString("uuid"));
		// nativeUserId is read as an int to check that the platform assigned a positive id.
		assertTrue(reply.getJSONObject("message").getIntValue("nativeUserId") > 0);

		// The same uuid a second time is refused with -1 and a message starting with the
		// account-creation-failed text.
		reply = call("act", "1", "uuid", uuid, "deviceType", "1", "createIpAddress", "127.0.0.1");
		assertEquals(-1, reply.getIntValue("result"));
		assertTrue(reply.getString("message").startsWith("帐号创建失败"));
	}

	@Test
	public void loginShowsTheBirthdayThatAct11Updated() throws Exception
	{
		String uuid = UUID.randomUUID().toString();
		String nativeUserId = createAccount(uuid);
		// Act 11 updates the birthday. Login through act 2 must then echo it, along with the same
		// uuid and nativeUserId.
		JSONObject reply = call("act", "11", "nativeUserId", nativeUserId, "birthYearMonth", "199003");
		assertEquals("用户生日更新成功", reply.getString("message"));

		reply = call("act", "2", "uuid", uuid, "deviceType", "1", "loginIpAddress", "127.0.0.1");
		assertEquals(0, reply.getIntValue("result"));
		JSONObject message = reply.getJSONObject("message");
		assertEquals(uuid, message.getString("uuid"));
		assertEquals(nativeUserId, message.getString("nativeUserId"));
		assertEquals("199003", message.getString("birthYearMonth"));
	}

	@Test
	public void loginOfAnUnknownUuidFails() throws Exception
	{
		// An unknown uuid gives -3, the not-found code, with the login-failed message.
		JSONObject reply = call("act", "2", "uuid", "nobody", "deviceType", "1", "loginIpAddress", "127.0.0.1");
		assertEquals(-3, reply.getIntValue("result"));
		assertEquals("登录失败", reply.getString("message"));
	}

	@Test
	public void accountInformation() throws Exception
	{
		String nativeUserId = newAccount();
		JSONObject reply = call("act", "3", "nativeUserId", nativeUserId);
		assertEquals(0, reply.getIntValue("result"));
		assertEquals(nativeUserId, reply.getJSONObject("message").getString("nativeUserId"));
	}

	@Test
	public void uuidAndSdkInit() throws Exception
	{
		String first = call("act", "12").getString("message");
		String second = call("act", "12").getString("message");
		// fromString throws on anything that is not a UUID, so this line is the format check. Two
		// calls must also give different values.
		UUID.fromString(first);
		assertNotEquals(first, second);
		// Act 13 only has to succeed.
		assertEquals(0, call("act", "13").getIntValue("result"));
	}

	@Test
	public void wrongSignMissingActUnknownActAndMalformedRequests() throws Exception
	{
		// A wrong sign gives -1 and the check-failed message. A request with no act says the
		// operation could not be parsed, and act 99 says no such operation is provided.
		JSONObject reply = JapanTestServer.post("", "act=3&nativeUserId=1&sign=0123");
		assertEquals(-1, reply.getIntValue("result"));
		assertEquals("参数校验失败", reply.getString("message"));
		assertEquals("未能解析到操作业务", JapanTestServer.post("", "nativeUserId=1").getString("message"));
		assertEquals("未能提供操作业务", call("act", "99").getString("message"));
		// A non-numeric act and a request with no sign both give -2.
		assertEquals(-2, JapanTestServer.post("", "act=abc&sign=0123").getIntValue("result"));
		assertEquals(-2, JapanTestServer.post("", "act=3&nativeUserId=1").getIntValue("result"));
	}

	@Test
	public void loginAccountAndPeopleRefund() throws Exception
	{
		String uuid = UUID.randomUUID().toString();
		String nativeUserId = createAccount(uuid);
		// UserHandle is called directly, so the /Japan sign check is bypassed.
		Map<String, String> login = UserHandle.getUserHandle().loginAccount(uuid, 1, "127.0.0.1");
		assertEquals("0", login.get("resCode"));
		assertEquals(nativeUserId, login.get("nativeUserId"));

		// The refund answers the people bean and a url ending in the tagname and k, where k is the
		// MD5 of the salt followed by the tagname.
		Map<String, Object> refund = UserHandle.getUserHandle().peopleRefund(Integer.parseInt(nativeUserId));
		assertEquals("0", refund.get("resCode"));
		String tagname = ((BridgePeople) refund.get("people")).getNativeTagName();
		assertTrue(refund.get("url").toString()
		        .endsWith("&tagname=" + tagname + "&k=" + MD5.toMD5("YOUR_SALT" + tagname)));
	}
}
