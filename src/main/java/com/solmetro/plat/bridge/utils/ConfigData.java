/*
 * Holds credentials, game settings and every request address as mutable statics shared across the
 * program. The address fields stay null until reset() derives them from BASEURL, so BASEURL must
 * be set before reset() and reset() must run again after any change to it. If BASEURL is still
 * null, the concatenation yields addresses such as null/people.
 */
package com.solmetro.plat.bridge.utils;

/**
 * 平台公共参数和请求地址，地址由reset()按BASEURL生成
 */
public class ConfigData
{
	public static String CONSUMER_KEY;
	public static String CONSUMER_SECRET;
	public static int GAME_ID;
	public static int WORLD_ID;
	public static String BASEURL;
	public static boolean iosIsSandbox;

	/** 两方OAuth，不带token */
	public static String ACCESS_TOKEN = "";
	public static String ACCESS_TOKEN_SECRET = "";
	public static String OAUTH_SIGNATURE_METHOD = "HMAC-SHA1";
	public static String OAUTH_VERSION = "1.0";

	public static String BRIDGE_REQUEST_PEOPLE_CREATE;
	public static String BRIDGE_REQUEST_PEOPLE_LOGIN_CREATE;
	public static String BRIDGE_REQUEST_PEOPLE_GAME_WORLD_CREAT;
	public static String BRIDGE_REQUEST_PEOPLE_UPDATE;
	public static String BRIDGE_REQUEST_PEOPLE_GET;

	public static String BRIDGE_REQUEST_COIN_DEPOSIT_CREATE_ANDROID;
	public static String BRIDGE_REQUEST_COIN_DEPOSIT_UPDATE_ANDROID;
	public static String BRIDGE_REQUEST_COIN_DEPOSIT_CREATE_IOS;
	public static String BRIDGE_REQUEST_COIN_DEPOSIT_UPDATE_IOS;
	public static String BRIDGE_REQUEST_COIN_PAYMENT_CREATE;
	public static String BRIDGE_REQUEST_COIN_DEPOSIT_GAME_CREATE;
	public static String BRIDGE_REQUEST_COIN_DEPOSIT_SUMMARY_GET;
	public static String BRIDGE_REQUEST_GAME_WORLD_GET;

	/** App Store收据校验地址 */
	public static String APPSTORE_VERIFY_RECEIPT;

	public static void reset()
	{
		// Prefixes ending in a slash get an id appended by callers. UPDATE and GET share one path
		// and differ only in the HTTP method used.
		BRIDGE_REQUEST_PEOPLE_CREATE = BASEURL + "/people";
		BRIDGE_REQUEST_PEOPLE_LOGIN_CREATE = BASEURL + "/people/login";
		BRIDGE_REQUEST_PEOPLE_GAME_WORLD_CREAT = BASEURL + "/people/gameworld/";
		BRIDGE_REQUEST_PEOPLE_UPDATE = BASEURL + "/people/";
		BRIDGE_REQUEST_PEOPLE_GET = BASEURL + "/people/";

		// Within each store the create and update prefixes are the same path: creates append a
		// nativeUserId, and updates append a bridgeTransId.
		BRIDGE_REQUEST_COIN_DEPOSIT_CREATE_ANDROID = BASEURL + "/coin/deposit/android/";
		BRIDGE_REQUEST_COIN_DEPOSIT_UPDATE_ANDROID = BASEURL + "/coin/deposit/android/";
		BRIDGE_REQUEST_COIN_DEPOSIT_CREATE_IOS = BASEURL + "/coin/deposit/ios/";
		BRIDGE_REQUEST_COIN_DEPOSIT_UPDATE_IOS = BASEURL + "/coin/deposit/ios/";
		BRIDGE_REQUEST_COIN_PAYMENT_CREATE = BASEURL + "/coin/payment/";
		BRIDGE_REQUEST_COIN_DEPOSIT_GAME_CREATE = BASEURL + "/coin/deposit/game/";
		BRIDGE_REQUEST_COIN_DEPOSIT_SUMMARY_GET = BASEURL + "/coin/summary/";
		BRIDGE_REQUEST_GAME_WORLD_GET = BASEURL + "/coin/gameworld/";

		// The system property appstore.url, read when reset() runs, overrides both App Store
		// hosts. Without it, iosIsSandbox picks the sandbox or the production verifyReceipt
		// address.
		APPSTORE_VERIFY_RECEIPT = System.getProperty("appstore.url", iosIsSandbox
		        ? "https://sandbox.itunes.apple.com/verifyReceipt" : "https://buy.itunes.apple.com/verifyReceipt");
	}
}
