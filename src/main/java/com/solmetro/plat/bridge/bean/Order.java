package com.solmetro.plat.bridge.bean;

/**
 * 注文
 * 
 */
public class Order  {

    /**
     * コイン数
     */
    private Integer coin;
    
    /**
     * ボイントの名前
     */
    private String itemName;
    
    /**
     * 作成IPアドレス
     */
    private String createIpAddress;
    
    /**
     * ユーザID
     */
    private String nativeUserId;
    
    /**
     * 口座チャージ量
     */
    private Integer yen;
    
    /**
     * 無料的なコイン量。
     */
    private Integer coinFree;
    
    /**
     * 有料的なコイン数量の名前
     */
    private String coinName;
    
    /**
     * 無料的なコイン数量の名前
     */
    private String coinFreeName;
    
    /**
     * 注文ID
     */
    private String bridgeTransId;
    
    /**
     * レシート データ
     */
    private String purchaseData;
    
    /**
     * ステータス署名
     */
    private String dataSignature;
    
    /**
     * レシート データ
     */
    private String receiptData;
    
    /**
     * ゲームオリジナルの入手品口座名
     */
    private String depositName;
    
    /**
     * レシートのトランザクションID
     */
    private String receiptTransactionId;

    /**
     * Leaves every field null.
     */
    public Order() {
    }
    
  /**
   * @param coin コイン数
   * @param itemName ボイント名
   * @param createIpAddress 作成IPアドレス
   */
  public Order(Integer coin, String itemName,  String createIpAddress) {
    // Fills only coin, itemName and createIpAddress. Every other field stays null until set.
    super();
    this.coin = coin;
    this.itemName = itemName;
    this.createIpAddress = createIpAddress;
  }

  /**
     * コイン数を取得します。
     * 
     * @return コイン数
     */
    public Integer getCoin() {
        // Paid coins only. Free coins are held separately in coinFree, with their own name in
        // coinFreeName.
        return coin;
    }
  
    /**
     * コイン数を設定します。
     * 
     * @param coin コイン数
     */
    public void setCoin(Integer coin) {
        this.coin = coin;
    }
  
    /**
     * ボイントの名前を取得します。
     * 
     * @return ボイントの名前
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * ボイントの名前を設定します。
     * 
     * @param itemName ボイントの名前
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * 作成IPアドレスを取得します。
     * 
     * @return 作成IPアドレス
     */
    public String getCreateIpAddress() {
        return createIpAddress;
    }
   
    /**
     * 作成IPアドレスを設定します。
     * 
     * @param createIpAddress 作成IPアドレス
     */
    public void setCreateIpAddress(String createIpAddress) {
        this.createIpAddress = createIpAddress;
    }
    
    /**
      * ユーザIDを取得します。
      * 
      * @return ユーザID
      */
     public String getNativeUserId() {
         // A String here, whereas User and BridgePeople hold nativeUserId as Integer. Moving the
         // value between them needs parsing or formatting.
         return nativeUserId;
     }
    
     /**
     * ユーザIDを設定します。
     * 
     * @param nativeUserId ユーザID
     */
    public void setNativeUserId(String nativeUserId) {
        this.nativeUserId = nativeUserId;
    }
    
    /**
     * 口座チャージ量を取得します。
     * 
     * @return 口座チャージ量
     */
    public Integer getYen() {
        return yen;
    }
   
    /**
     * 口座チャージ量を設定します。
     * 
     * @param yen 口座チャージ量
     */
    public void setYen(Integer yen) {
        // Integer and may be null. Nothing checks it against coin or coinFree.
        this.yen = yen;
    }
    
    /**
     * 無料的なコイン量を取得します。
     * 
     * @return 無料的なコイン量
     */
    public Integer getCoinFree() {
        return coinFree;
    }
   
    /**
     * 無料的なコイン量を設定します。
     * 
     * @param coinFree 無料的なコイン量
     */
    public void setCoinFree(Integer coinFree) {
        this.coinFree = coinFree;
    }
     
    /**
     * ユーザーが購入して得たコインの数量の名前を取得します。
     * 
     * @return ユーザーが購入して得たコインの数量の名前
     */
    public String getCoinName() {
        return coinName;
    }
   
    /**
     * ユーザーが購入して得たコインの数量の名前を設定します。
     * 
     * @param coinName ユーザーが購入して得たコインの数量の名前
     */
    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }
    
    /**
     * 無料的なコイン数量の名前を取得します。
     * 
     * @return 無料的なコイン数量の名前
     */
    public String getCoinFreeName() {
        return coinFreeName;
    }
   
    /**
     * 無料的なコイン数量の名前を設定します。
     * 
     * @param coinFreeName 無料的なコイン数量の名前
     */
    public void setCoinFreeName(String coinFreeName) {
        this.coinFreeName = coinFreeName;
    }
    

    /**
     * 注文IDを取得します。
     * 
     * @return 注文ID
     */
    public String getBridgeTransId() {
        return bridgeTransId;
    }

    /**
     * 注文IDを設定します。
     * 
     * @param bridgeTransId 注文ID
     */
    public void setBridgeTransId(String bridgeTransId) {
        this.bridgeTransId = bridgeTransId;
    }

    /**
     * レシート データを取得します。
     * 
     * @return レシート データ
     */
    public String getPurchaseData() {
        // Separate from receiptData even though both are documented as receipt data. Setting one
        // never fills the other.
        return purchaseData;
    }
   
    /**
     * レシート データを設定します。
     * 
     * @param purchaseData レシート データ
     */
    public void setPurchaseData(String purchaseData) {
        this.purchaseData = purchaseData;
    }
   
    /**
     * ステータス署名を取得します。
     * 
     * @return ステータス署名
     */
    public String getDataSignature() {
        return dataSignature;
    }
   
    /**
     * ステータス署名を設定します。
     * 
     * @param dataSignature ステータス署名
     */
    public void setDataSignature(String dataSignature) {
        // Stored as given, with no check against purchaseData.
        this.dataSignature = dataSignature;
    }
  
    /**
     * レシート データを取得します。
     * 
     * @return レシート データ
     */
    public String getReceiptData() {
        return receiptData;
    }

    /**
     * レシート データを設定します。
     * 
     * @param receiptData レシート データ
     */
    public void setReceiptData(String receiptData) {
        this.receiptData = receiptData;
    }

    /**
     * ゲームオリジナルの購入品口座名を取得します。
     * 
     * @return ゲームオリジナルの購入品口座名
     */
    public String getDepositName() {
        return depositName;
    }

    /**
     * ゲームオリジナルの購入品口座名を設定します。
     * 
     * @param depositName ゲームオリジナルの購入品口座名
     */
    public void setDepositName(String depositName) {
        this.depositName = depositName;
    }
    
	/** レシートのトランザクションID */
	public String getReceiptTransactionId() {
	    // Distinct from bridgeTransId, which holds the order ID. Keep the two apart when matching
	    // receipts to orders.
	    return receiptTransactionId;
	}
	/** レシートのトランザクションID */
	public void setReceiptTransactionId(String receiptTransactionId) {
	    this.receiptTransactionId = receiptTransactionId;
	}
}
