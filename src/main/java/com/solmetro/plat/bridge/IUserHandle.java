package com.solmetro.plat.bridge;

import java.util.Map;

/**
 * 注册，登录，实名验证的接口文件
 *
 */
public interface IUserHandle {
	
	/**
	 * 注册游戏账号
	 */
	public Map<String, String> creatAccount(String certificateID, int isID, String phone);
	
	/**
	 * 游戏客户端登录验证
	 */
	public Map<String, String> loginAccount(String certificateID, int isID, String certificateContent);
	
	public Map<String, String> gameWordCreat(String worldId);
	
	
	
	/**
	 * 实名验证和生物识别更新
	 * 
	 * @param isID
	 * @param cardNum
	 * @param phone
	 * @param trueName
	 * @return
	 */
	public Map<String, String> peopleUpdate(String isID, String cardNum, String phone, String trueName);

	/**
	 * 实名验证单
	 * 
	 * @param channelId
	 * @param worldId
	 * @param trxtoken
	 * @return
	 */
	public Map<String, String> peopleLoginCreat(String channelId,int worldId, String trxtoken);
	
	/**
	 * 根据userTag 查询用户
	 * 
	 * @param userTag 
	 * @return
	 */
	public Map<String, Object> peopleGet(int userTag);
	
	/**
	 * @param userTag
	 * @return
	 */
	public Map<String, Object> peopleRefund(int userTag);
}
