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
	public Map<String, String> creatAccount(String uuid, int deviceType, String createIpAddress);
	
	/**
	 * 游戏客户端登录验证
	 */
	public Map<String, String> loginAccount(String uuid, int deviceType, String loginIpAddress);
	
	public Map<String, String> gameWordCreat(String nativeUserId);
	
	
	
	/**
	 * 实名验证和生物识别更新
	 * 
	 * @param nativeUserId
	 * @param birthYearMonth
	 * @param iosDeviceToken
	 * @param androidRegistrationId
	 * @return
	 */
	public Map<String, String> peopleUpdate(String nativeUserId, String birthYearMonth, String iosDeviceToken, String androidRegistrationId);

	/**
	 * 实名验证单
	 * 
	 * @param uuid
	 * @param deviceType
	 * @param loginIpAddress
	 * @return
	 */
	public Map<String, String> peopleLoginCreat(String uuid, int deviceType, String loginIpAddress);
	
	/**
	 * 根据nativeUserId 查询用户
	 * 
	 * @param nativeUserId
	 * @return
	 */
	public Map<String, Object> peopleGet(int nativeUserId);
	
	/**
	 * @param nativeUserId
	 * @return
	 */
	public Map<String, Object> peopleRefund(int nativeUserId);
}
