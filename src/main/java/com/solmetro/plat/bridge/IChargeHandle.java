package com.solmetro.plat.bridge;

import java.util.Map;

/**
 * 充值
 *
 */
public interface IChargeHandle {

	/**
	 * 获取该world下，玩家在该游戏的钱币数量
	 * @param nativeUserId
	 * @param worldId
	 * coin:用户充值时间内获得的钱币
	 * promotion: 用户充值时间内获得的赠送币
	 * auto: 自动获得的钱币
	 * key_get: 用玩家权益时，得到的钱币
	 * key_use: 用玩家权益时，使用的钱币
	 * @return
	 */
	public Map<String, Object> gameWorldGet(String nativeUserId, int worldId);
	
	
	
	public Map<String, String> coinPaymentCreate(String nativeUserId, int coin, String itemName, String createIpAddress);
	
	/**
	 * 创建充值单
	 * 
	 * @param nativeUserId
	 * @param yen
	 * @param coin
	 * @param coinFree
	 * @param coinName
	 * @param coinFreeName
	 * @param createIpAddress
	 * @return
	 */
	public Map<String, String> coinDepositCreateForAndroid(String nativeUserId, int yen, int coin, int coinFree, String coinName, String coinFreeName, String createIpAddress);
	
	/**
	 * 更新充值单
	 * @param bridgeTransId
	 * @param purchaseData
	 * @param dataSignature
	 * @return
	 */
	public Map<String, String> coinDepositUpdateForAndroid(String bridgeTransId, String purchaseData, String dataSignature);
	
	
	/**
	 * 创建充值单
	 * 
	 * @param nativeUserId
	 * @param yen
	 * @param coin
	 * @param coinFree
	 * @param coinName
	 * @param coinFreeName
	 * @param createIpAddress
	 * @return
	 */
	public Map<String, String> coinDepositCreateForIOS(String nativeUserId, int yen, int coin, int coinFree, String coinName, String coinFreeName, String createIpAddress);
	
	/**
	 * 更新充值单
	 * @param bridgeTransId
	 * @param receiptData
	 * @param productId
	 * @return
	 */
	public Map<String, String> coinDepositUpdateForIOS(String bridgeTransId, String receiptData, String productId);
	
	
	
	/**
	 * 获取充值金额统计
	 * @return
	 */
	public Map<String, Object> coinDepositSummaryGet(String nativeUserId);
	
	
	public Map<String, String> coinDepositGameCreate(String nativeUserId, int coin, String depositName, String createIpAddress);
	
	
}
