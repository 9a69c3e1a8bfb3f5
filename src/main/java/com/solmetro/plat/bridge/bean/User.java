/*
 * Mutable holder for a user: UUID, device type, login and creation IP addresses, game id, native
 * user id, birth year-month, an iOS device token and an Android registration id. Three
 * constructors differ only in argument types, and the position of the String decides which IP
 * field it fills.
 */
package com.solmetro.plat.bridge.bean;

public class User {

  private String UUID;
  private Integer deviceType;
  private String loginIpAddress;
  private String createIpAddress;
  private Integer gameId;
  private Integer nativeUserId;
  private String birthYearMonth;
  private String iosDeviceToken;
  private String androidRegistrationId;

  /**
   * Every field starts null.
   */
  public User() {
  }
  
  /**
   * @param deviceType 端末種別
   * @param gameId ゲームID
   * @param ipAddress ユーザ作成用のIPアドレス
   */
  public User(int deviceType, int gameId, String ipAddress) {
    // With the String last, the address is stored as the creation address; loginIpAddress and
    // nativeUserId stay null.
    this.deviceType = deviceType;
    this.createIpAddress = ipAddress;
    this.gameId = gameId;
  }

  /**
   * @param deviceType 端末種別
   * @param ipAddress ログイン用のIPアドレス
   * @param gameId ゲームID
   */
  public User(int deviceType, String ipAddress, int gameId) {
    this.deviceType = deviceType;
    // With the String in the middle it becomes the login address instead: new User(1, "ip", 5)
    // sets loginIpAddress, while new User(1, 5, "ip") sets createIpAddress.
    this.loginIpAddress = ipAddress;
    this.gameId = gameId;
  }

  /**
   * @param deviceType 端末種別
   * @param gameId ゲームID
   * @param nativeUserId ユーザ固有の不変ID
   */
  public User(int deviceType, int gameId, int nativeUserId) {
    this.deviceType = deviceType;
    this.gameId = gameId;
    // Three ints select this overload; both IP fields stay null.
    this.nativeUserId = nativeUserId;
  }

  /**
   * UUIDを取得します。
   * 
   * @return UUID
   */
  public String getUUID() {
    return UUID;
  }

  /**
   * UUIDを設定します。
   * 
   * @param UUID UUID
   */
  public void setUUID(String UUID) {
    this.UUID = UUID;
  }

  public Integer getDeviceType() {
    return deviceType;
  }

  /**
   * @param deviceType 端末種別
   */
  public void setDeviceType(int deviceType) {
    // Takes int while the getter returns Integer, so once set the value can't be cleared to null
    // through this setter. setGameId and setNativeUserId behave the same.
    this.deviceType = deviceType;
  }

  /**
   * ログインIPアドレスを取得します。
   * 
   * @return ログインIPアドレス
   */
  public String getLoginIpAddress() {
    return loginIpAddress;
  }

  public void setLoginIpAddress(String loginIpAddress) {
    this.loginIpAddress = loginIpAddress;
  }

  public String getCreateIpAddress() {
    return createIpAddress;
  }

  public void setCreateIpAddress(String createIpAddress) {
    this.createIpAddress = createIpAddress;
  }

  public Integer getGameId() {
    return gameId;
  }

  public void setGameId(int gameId) {
    this.gameId = gameId;
  }

  public Integer getNativeUserId() {
    return nativeUserId;
  }

  public void setNativeUserId(int nativeUserId) {
    this.nativeUserId = nativeUserId;
  }

  public String getBirthYearMonth() {
    return birthYearMonth;
  }

  public void setBirthYearMonth(String birthYearMonth) {
    this.birthYearMonth = birthYearMonth;
  }

  public String getIosDeviceToken() {
    return iosDeviceToken;
  }

  public void setIosDeviceToken(String iosDeviceToken) {
    this.iosDeviceToken = iosDeviceToken;
  }

  public String getAndroidRegistrationId() {
    return androidRegistrationId;
  }

  public void setAndroidRegistrationId(String androidRegistrationId) {
    this.androidRegistrationId = androidRegistrationId;
  }
}
