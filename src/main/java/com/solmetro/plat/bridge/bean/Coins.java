package com.solmetro.plat.bridge.bean;

/**
 * ユーザコイン情報
 * 
 */
public class Coins  { 
    /**
     * コイン数を標示します。
     */
    private Integer hasCoins;
    /**
     * ユーザーが購入して得たコインの数量です。
     */
    private Integer hasPaidCoins;
    /**
     * 無料的なコイン数量です。
     */
    private Integer hasFreeCoins;
    /**
     * コイン数を取得します。
     * 
     * @return コイン数
     */
    public Integer getHasCoins() {
        // Nothing here keeps this equal to hasPaidCoins plus hasFreeCoins. Set all three together,
        // or readers of the total see a stale sum.
        return hasCoins;
    }

    /**
     * コイン数を設定します。
     * 
     * @param hasCoins コイン数
     */
    public void setHasCoins(Integer hasCoins) {
        this.hasCoins = hasCoins;
    }
    
    /**
     * 支払いのコイン数を取得します。
     * 
     * @return 支払いの コイン数
     */
    public Integer getHasPaidCoins() {
        return hasPaidCoins;
    }

    /**
     * ユーザーが購入して得たコインの数量を設定します。
     * 
     * @param hasPaidCoins ユーザーが購入して得たコインの数量
     */
    public void setHasPaidCoins(Integer hasPaidCoins) {
        this.hasPaidCoins = hasPaidCoins;
    }

    /**
     * 無料的なコイン数量を取得します。
     * 
     * @return 無料的なコイン数量
     */
    public Integer getHasFreeCoins() {
        return hasFreeCoins;
    }

    /**
     * 無料的なコイン数量を設定します。
     * 
     * @param hasFreeCoins 無料的なコイン数量
     */
    public void setHasFreeCoins(Integer hasFreeCoins) {
        this.hasFreeCoins = hasFreeCoins;
    }
}
