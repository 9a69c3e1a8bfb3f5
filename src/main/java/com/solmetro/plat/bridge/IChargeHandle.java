package com.solmetro.plat.bridge;

import java.util.Map;

/**
 * 充值
 *
 */
public interface IChargeHandle {

	/**
	 * 获取该world下，玩家在该游戏的钱币数量
	 * @param userId
	 * @param worldId
	 * coin:用户充值时间内获得的钱币
	 * promotion: 用户充值时间内获得的赠送币
	 * auto: 自动获得的钱币
	 * key_get: 用玩家权益时，得到的钱币
	 * key_use: 用玩家权益时，使用的钱币
	 * @return
	 */
	public Map<String, Object> gameWorldGet(String userId, int worldId);
	
	
	
	public Map<String, String> coinPaymentCreate(String userId, int worldId, String token,String payKind);
	
	/**
	 * 创建充值单
	 * 
	 * @param userId
	 * @param gameId
	 * @param worldId
	 * @param score
	 * @param custom
	 * @param productId
	 * @param token
	 * @return
	 */
	public Map<String, String> coinDepositCreateForAndroid(String userId, int gameId, int worldId, int score, String custom, String productId, String token);
	
	/**
	 * 更新充值单
	 * @param token
	 * @param inputType
	 * @param iosTrxID
	 * @return
	 */
	public Map<String, String> coinDepositUpdateForAndroid(String token ,String inputType, String iosTrxID);
	
	
	/**
	 * 创建充值单
	 * 
	 * @param userId
	 * @param gameId
	 * @param worldId
	 * @param score
	 * @param custom
	 * @param productId
	 * @param token
	 * @return
	 */
	public Map<String, String> coinDepositCreateForIOS(String userId, int gameId, int worldId, int score, String custom, String productId, String token);
	
	/**
	 * 更新充值单
	 * @param token
	 * @param inputType
	 * @param iosTrxID
	 * @return
	 */
	public Map<String, String> coinDepositUpdateForIOS(String token ,String inputType, String iosTrxID);
	
	
	
	/**
	 * 获取充值金额统计
	 * @return
	 */
	public Map<String, Object> coinDepositSummaryGet(String userId);
	
	
	public Map<String, String> coinDepositGameCreate(String true_name,int birth_date,String token ,String inputType);
	
	
}
