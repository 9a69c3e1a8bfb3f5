package com.solmetro.plat.bridge.bean;

/**
 * ユーザーチャージ情報
 * 
 */
public class ChargeInfor  {

    /**
     * 口座チャージ量
     */
    private Integer chargeMoneyInWorld;
    
	/**
	 * 仮想的世界を標示します。 
	 */
	private Integer worldId;
	
	/**
	 * 仮想的世界名を標示します。
	 */
	private String worldName;
	
	/**
	 * 仮想的世界のコイン単位を標示します。 
	 */
	private String unitOfCoinInWorld;
	
	/**
	 * ユーザーの仮想の世界で所持しているコイン数を現します。 
	 */
	private Integer hasCoinsInWorld;
	
	/**
	 * ユーザーの仮想の世界で最後コイン チャージの時間を現します。
	 */
	private String lastChargeDateInWorld;
	


    /**
     * 口座チャージ量を取得します。
     * 
     * @return 口座チャージ量
     */
    public Integer getChargeMoneyInWorld() {
        // Null until set. Unboxing it into an int throws NullPointerException.
        return chargeMoneyInWorld;
    }

    /**
     * 口座チャージ量を設定します。
     * 
     * @param chargeMoneyInWorld 口座チャージ量
     */
    public void setChargeMoneyInWorld(Integer chargeMoneyInWorld) {
        this.chargeMoneyInWorld = chargeMoneyInWorld;
    }  
    

    /**
     * 仮想的世界を標示するIDを取得します。
     * 
     * @return 仮想的世界ID
     */
    public Integer getWorldId() {
        return worldId;
    }

    /**
     * 仮想的世界を標示するIDを設定します。
     * 
     * @param worldId 仮想的世界ID
     */
    public void setWorldId(Integer worldId) {
        this.worldId = worldId;
    }

    /**
     * 仮想的世界名を取得します。
     * 
     * @return 仮想的世界名
     */
    public String getWorldName() {
        return worldName;
    }

    /**
     * 仮想的世界名を設定します。
     * 
     * @param worldName 仮想的世界名
     */
    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    /**
     * 仮想的世界のコイン単位を取得します。
     * 
     * @return 仮想的世界のコイン単位
     */
    public String getUnitOfCoinInWorld() {
        return unitOfCoinInWorld;
    }

    /**
     * 仮想的世界のコイン単位を設定します。
     * 
     * @param unitOfCoinInWorld 仮想的世界のコイン単位
     */
    public void setUnitOfCoinInWorld(String unitOfCoinInWorld) {
        this.unitOfCoinInWorld = unitOfCoinInWorld;
    }

    /**
     * ユーザーの仮想の世界で所持しているコイン数を取得します。
     * 
     * @return ユーザーの仮想の世界で所持しているコイン数
     */
    public Integer getHasCoinsInWorld() {
        // The setter accepts any value, including null and negatives. Nothing here ties this count
        // to chargeMoneyInWorld.
        return hasCoinsInWorld;
    }

    /**
     * ユーザーの仮想の世界で所持しているコイン数を設定します。
     * 
     * @param hasCoinsInWorld ユーザーの仮想の世界で所持しているコイン数
     */
    public void setHasCoinsInWorld(Integer hasCoinsInWorld) {
        this.hasCoinsInWorld = hasCoinsInWorld;
    }

    /**
     * ユーザーの仮想の世界で最後コイン チャージの時間を取得します。
     * 
     * @return ユーザーの仮想の世界で最後コイン チャージの時間
     */
    public String getLastChargeDateInWorld() {
        // The date is plain text with no format enforced. Parse it before comparing two charges.
        return lastChargeDateInWorld;
    }

    /**
     * ユーザーの仮想の世界で最後コイン チャージの時間を設定します。
     * 
     * @param lastChargeDateInWorld ユーザーの仮想の世界で最後コイン チャージの時間
     */
    public void setLastChargeDateInWorld(String lastChargeDateInWorld) {
        this.lastChargeDateInWorld = lastChargeDateInWorld;
    }
    
}
