/*
 * Drives the coin acts of the /Japan service end to end against BridgePlatformStandIn through
 * JapanTestServer.call, checking replies and the balance reported by act 4. Each test makes its
 * own account, so balances stay apart. The server's static paid flags are shared, however, and are
 * reset after every test.
 */
package com.solmetro.plat.bridge.http;

import static com.solmetro.plat.bridge.http.JapanTestServer.call;
import static com.solmetro.plat.bridge.http.JapanTestServer.newAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSONObject;
import com.solmetro.plat.bridge.bean.ChargeInfor;
import com.solmetro.plat.bridge.impl.ChargeHandle;

import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.BridgePlatformStandIn;

public class ChargeJobsTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		JapanTestServer.start();
	}

	@After
	public void unpaid()
	{
		// Both fields are static and read by the running server, so leaving them set would make
		// later tests see paid deposits.
		BridgePlatformStandIn.paid = false;
		BridgePlatformStandIn.paidProductId = null;
	}

	private static int freeCoins(String nativeUserId) throws Exception
	{
		// Act 4 is the balance query. freeCoins asserts that it succeeded, while coins does not.
		JSONObject reply = call("act", "4", "nativeUserId", nativeUserId);
		assertEquals(0, reply.getIntValue("result"));
		return reply.getJSONObject("message").getIntValue("freeCoins");
	}

	private static int coins(String nativeUserId) throws Exception
	{
		return call("act", "4", "nativeUserId", nativeUserId).getJSONObject("message").getIntValue("hasCoins");
	}

	private static String deposit(String act, String nativeUserId) throws Exception
	{
		// Acts 6 and 7 create Android and iOS deposits. Their message is JSON, which call has
		// already parsed, and it holds bridgeTransId.
		JSONObject reply = call("act", act, "nativeUserId", nativeUserId, "createIpAddress", "127.0.0.1");
		assertEquals(0, reply.getIntValue("result"));
		String bridgeTransId = reply.getJSONObject("message").getString("bridgeTransId");
		assertNotNull(bridgeTransId);
		return bridgeTransId;
	}

	@Test
	public void gameCoinGrantShowsInTheBalance() throws Exception
	{
		String nativeUserId = newAccount();
		int before = freeCoins(nativeUserId);
		// Act 10 grants game coins, and the expected rise shows each grant adds 10 free coins.
		JSONObject reply = call("act", "10", "nativeUserId", nativeUserId, "createIpAddress", "127.0.0.1");
		assertEquals("金币发放成功", reply.getString("message"));
		assertEquals(before + 10, freeCoins(nativeUserId));
	}

	@Test
	public void paymentTakesTenCoinsOrRefusesWhenTooFew() throws Exception
	{
		String nativeUserId = newAccount();
		// A new account holds 0 coins, so the payment is refused with -1 and the
		// insufficient-balance message.
		JSONObject reply = call("act", "5", "nativeUserId", nativeUserId, "createIpAddress", "127.0.0.1");
		assertEquals(-1, reply.getIntValue("result"));
		assertEquals("扣费失败，余额不足", reply.getString("message"));

		// Two grants of 10 make 20, and one payment then leaves 10, which shows a payment costs
		// 10.
		call("act", "10", "nativeUserId", nativeUserId, "createIpAddress", "127.0.0.1");
		call("act", "10", "nativeUserId", nativeUserId, "createIpAddress", "127.0.0.1");
		reply = call("act", "5", "nativeUserId", nativeUserId, "createIpAddress", "127.0.0.1");
		assertEquals("扣费成功", reply.getString("message"));
		assertEquals(10, coins(nativeUserId));
	}

	@Test
	public void androidDepositIsRefusedUnpaidAndCreditedWhenPaid() throws Exception
	{
		String nativeUserId = newAccount();
		String bridgeTransId = deposit("6", nativeUserId);
		// Until paid is set, the update is refused and no coins are credited.
		JSONObject reply = call("act", "8", "bridgeTransId", bridgeTransId, "purchaseData", "{}", "dataSignature", "s");
		assertEquals("充值失败", reply.getString("message"));
		assertEquals(0, coins(nativeUserId));

		BridgePlatformStandIn.paid = true;
		reply = call("act", "8", "bridgeTransId", bridgeTransId, "purchaseData", "{}", "dataSignature", "s");
		assertEquals("充值成功", reply.getString("message"));
		// 15 is the coin plus free-coin total of the order created by act 6, credited once it is
		// paid.
		assertEquals(15, coins(nativeUserId));
	}

	@Test
	public void iosDepositIsRefusedUnpaidAndConfirmedWhenPaid() throws Exception
	{
		String nativeUserId = newAccount();
		String bridgeTransId = deposit("7", nativeUserId);
		// A receipt containing +, / and = checks that the value survives the form encoding round
		// trip.
		JSONObject reply = call("act", "9", "bridgeTransId", bridgeTransId, "receiptData", "r+/=", "productId", "p1");
		assertEquals("充值失败", reply.getString("message"));

		BridgePlatformStandIn.paid = true;
		// Both settings are needed: paidProductId lets the receipt check find p1, and paid lets
		// the platform update succeed.
		BridgePlatformStandIn.paidProductId = "p1";
		reply = call("act", "9", "bridgeTransId", bridgeTransId, "receiptData", "r+/=", "productId", "p1");
		assertEquals(0, reply.getIntValue("result"));
		// On success, act 9 answers JSON carrying the same bridgeTransId.
		assertEquals(bridgeTransId, reply.getJSONObject("message").getString("bridgeTransId"));
		assertEquals(15, coins(nativeUserId));
	}

	@Test
	public void gameWorldGetShowsTheWorldOfAct1WithItsCoins() throws Exception
	{
		String nativeUserId = newAccount();
		call("act", "10", "nativeUserId", nativeUserId, "createIpAddress", "127.0.0.1");
		// Calls ChargeHandle directly. World 735 answers because creating the account through act
		// 1 registered it.
		Map<String, Object> re = ChargeHandle.getChargeHandlee().gameWorldGet(nativeUserId, 735);
		assertEquals("0", re.get("resCode"));
		ChargeInfor chargeInfor = (ChargeInfor) re.get("chargeInfor");
		assertEquals(Integer.valueOf(735), chargeInfor.getWorldId());
		// 10 is the whole balance after one grant, with paid and free coins counted together.
		assertEquals(Integer.valueOf(10), chargeInfor.getHasCoinsInWorld());
		// World 1 was never registered, so the platform answers 404, which ChargeHandle maps to
		// -3.
		assertEquals("-3", ChargeHandle.getChargeHandlee().gameWorldGet(nativeUserId, 1).get("resCode"));
	}
}
