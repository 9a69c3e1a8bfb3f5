/*
 * Mutable holder for a person record: two user identifiers, a sender id, a game id, an Android
 * registration id, an iOS device token, a device type code, a tag name, a birth year-month string
 * and a CESA age value. Values arrive either through the nine-argument constructor or through
 * setters. The constructor leaves userId unset, so a caller that needs it must call setUserId
 * afterwards. Every field is a wrapper or String, so anything not supplied reads back as null
 * rather than zero.
 */
package com.solmetro.plat.bridge.bean;

public class BridgePeople {
    /**
     *  ユーザーID
     */
    private Integer inviteNativeUserId;
    
    /**
     *  ins_gameId
     */
    private Integer gameId;
    
    /**
    *  android端末のRegistrationID
    */
    private String androidRegistrationId;
    
    /**
     *  CESA年齢 
     */
    private Integer cesaLimitAge;
    
    /**
     *  端末トークン 
     */
    private String iosDeviceToken;
    
    /**
     *  端末種別 
     */
    private Integer deviceType;
    
    /**
     *  ネイティブタグ名 
     */
    private String nativeTagName;
    
    /**
     *  ユーザー生年月 
     */
    private String birthYearMonth;
    
    /**
     *  ユーザーの送信者ID
     */
    private Integer nativeUserId;
    
    /**
     *  ユーザーID
     */
    private Integer userId;

    /**
     * Leaves all ten fields null; setters fill them afterwards.
     */
    public BridgePeople() {
    }
  
  

  /**
   * Arguments are positional and several share a type: inviteNativeUserId, gameId, cesaLimitAge,
   * deviceType and nativeUserId are all Integer, so a swapped pair compiles silently. Follow the
   * signature order exactly.
   */
  public BridgePeople(Integer inviteNativeUserId, Integer gameId, String androidRegistrationId, Integer cesaLimitAge,
        String iosDeviceToken, Integer deviceType, String nativeTagName, String birthYearMonth, Integer nativeUserId) {
    super();
    this.inviteNativeUserId = inviteNativeUserId;
    this.gameId = gameId;
    this.androidRegistrationId = androidRegistrationId;
    this.cesaLimitAge = cesaLimitAge;
    this.iosDeviceToken = iosDeviceToken;
    this.deviceType = deviceType;
    this.nativeTagName = nativeTagName;
    this.birthYearMonth = birthYearMonth;
    // userId is not among the parameters, so after this constructor it is null until setUserId is
    // called.
    this.nativeUserId = nativeUserId;
}



/**
     *  ユーザーIDを取得します。
     *      
     *  @return ユーザーID
     */
    public Integer getInviteNativeUserId() {
        // Returns null when unset, and assigning the result to an int unboxes it and throws
        // NullPointerException. The same holds for every Integer getter in this class.
        return inviteNativeUserId;
    }

    /**
     *  ユーザーIDを設定します。
     *  
     *  @param inviteNativeUserId ユーザーID 
     */
    public void setInviteNativeUserId(Integer inviteNativeUserId) {
        this.inviteNativeUserId = inviteNativeUserId;
    }
    
    /**
     *  ins_gameIdを取得します。
     *      
     *  @return ins_gameId
     */
    public Integer getGameId() {
        return gameId;
    }

    /**
     *  ins_gameIdを設定します。
     *  
     *  @param gameId ins_gameId 
     */
    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }
    
    /**
     * AndroidのRegistrationIDを取得します。
     * @return AndroidのRegistrationID。登録されてない場合ヌル
     */
    public String getAndroidRegistrationId() {
        return androidRegistrationId;
    }

    /**
     * AndroidのRegistrationIDを設定します。
     * @param androidRegistrationId AndroidのRegistrationID。 
     */
    public void setAndroidRegistrationId(String androidRegistrationId) {
        this.androidRegistrationId = androidRegistrationId;
    }
    
    /**
     *  CESA年齢を取得します。
     *      
     *  @return CESA年齢
     */
    public Integer getCesaLimitAge() {
        return cesaLimitAge;
    }
    
    /**
     *  CESA年齢を設定します。
     *      
     *  @param cesaLimitAge CESA年齢
     */
    public void setCesaLimitAge(Integer cesaLimitAge) {
        this.cesaLimitAge = cesaLimitAge;
    }

    /**
     *  端末トークンを取得します。
     *      
     *  @return 端末トークン
     */
    public String getIosDeviceToken() {
        // Null when no token was supplied, like the Android id; the setter stores its argument
        // unchanged.
        return iosDeviceToken;
    }
    
    /**
     *  端末トークンを設定します。
     *      
     *  @param iosDeviceToken 端末トークン
     */
    public void setIosDeviceToken(String iosDeviceToken) {
        this.iosDeviceToken = iosDeviceToken;
    }
    
    /**
     *  端末種別を取得します。
     *      
     *  @return 端末種別
     */
    public Integer getDeviceType() {
        return deviceType;
    }
    
    /**
     *  端末種別を設定します。
     *      
     *  @param deviceType 端末種別
     */
    public void setDeviceType(Integer deviceType) {
        // The setter accepts any Integer, including null. Nothing here checks which device-type
        // values are valid or ties them to the token or registration id fields.
        this.deviceType = deviceType;
    }

    /**
     *  ネイティブタグ名を取得します。
     *      
     *  @return ネイティブタグ名
     */
    public String getNativeTagName() {
        return nativeTagName;
    }
    
    /**
     *  ネイティブタグ名を設定します。
     *      
     *  @param nativeTagName ネイティブタグ名
     */
    public void setNativeTagName(String nativeTagName) {
        this.nativeTagName = nativeTagName;
    }

    /**
     *  ユーザー生年月を取得します。
     *      
     *  @return ユーザー生年月
     */
    public String getBirthYearMonth() {
        return birthYearMonth;
    }
    
    /**
     *  ユーザー生年月を設定します。
     *      
     *  @param birthYearMonth ユーザー生年月
     */
    public void setBirthYearMonth(String birthYearMonth) {
        // Stored as given; no year-month format is checked here, so any parsing and validation of
        // the text falls to the caller.
        this.birthYearMonth = birthYearMonth;
    }

    /**
     *  ユーザーの送信者IDを取得します。
     *      
     *  @return ユーザーの送信者ID
     */
    public Integer getNativeUserId() {
        return nativeUserId;
    }
    
    /**
     *  ユーザーの送信者IDを設定します。
     *      
     *  @param nativeUserId ユーザーの送信者ID
     */
    public void setNativeUserId(Integer nativeUserId) {
        this.nativeUserId = nativeUserId;
    }

    /**
     *  ユーザーIDを取得します。
     *      
     *  @return ユーザーID
     */
    public Integer getUserId() {
        // Only setUserId writes this field; neither constructor assigns it.
        return userId;
    }
    
    /**
     *  ユーザーIDを設定します。
     *      
     *  @param userId ユーザーID
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
