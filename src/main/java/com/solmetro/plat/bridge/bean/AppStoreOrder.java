/*
 * Mutable holder for one purchase record: quantity, product and transaction identifiers, purchase
 * and original purchase times each in three text forms, and a trial flag. Each accessor reads or
 * writes its field with no checks. The accessor names keep the underscores, so JavaBeans
 * introspection reports property names equal to the field names, e.g. getProduct_id gives
 * "product_id".
 */
package com.solmetro.plat.bridge.bean;

public class AppStoreOrder {
    /**
     * Primitive int, so an order whose quantity was never set reads back as 0, while every other
     * field here reads back as null.
     */
    private int quantity;
    public int getQuantity() {
        return quantity;
    }
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
    private String product_id;
    public String getProduct_id() {
        return product_id;
    }
    public void setProduct_id(String productId) {
        this.product_id = productId;
    }
    private String transaction_id;
    public String getTransaction_id() {
        return transaction_id;
    }
    public void setTransaction_id(String transactionId) {
        this.transaction_id = transactionId;
    }
    private String original_transaction_id;
    public String getOriginal_transaction_id() {
        return original_transaction_id;
    }
    public void setOriginal_transaction_id(String originalTransactionId) {
        this.original_transaction_id = originalTransactionId;
    }
    private String purchase_date;
    public String getPurchase_date() {
        return purchase_date;
    }
    public void setPurchase_date(String purchaseDate) {
        this.purchase_date = purchaseDate;
    }
    /**
     * Milliseconds are held as text, so parse before comparing: string order puts "999" after
     * "1000".
     */
    private String purchase_date_ms;
    public String getPurchase_date_ms() {
        return purchase_date_ms;
    }
    public void setPurchase_date_ms(String purchaseDateMs) {
        this.purchase_date_ms = purchaseDateMs;
    }
    private String purchase_date_pst;
    public String getPurchase_date_pst() {
        return purchase_date_pst;
    }
    public void setPurchase_date_pst(String purchaseDatePst) {
        this.purchase_date_pst = purchaseDatePst;
    }
    private String original_purchase_date;
    
    public String getOriginal_purchase_date() {
        return original_purchase_date;
    }
    public void setOriginal_purchase_date(String originalPurchaseDate) {
        this.original_purchase_date = originalPurchaseDate;
    }
    /**
     * The setter stores whatever text it receives without parsing it, so the three original
     * purchase forms are not kept consistent with one another.
     */
    private String original_purchase_date_ms;
    public String getOriginal_purchase_date_ms() {
        return original_purchase_date_ms;
    }
    public void setOriginal_purchase_date_ms(String originalPurchaseDateMs) {
        this.original_purchase_date_ms = originalPurchaseDateMs;
    }
    private String original_purchase_date_pst;
    public String getOriginal_purchase_date_pst() {
        return original_purchase_date_pst;
    }
    public void setOriginal_purchase_date_pst(String originalPurchaseDatePst) {
        this.original_purchase_date_pst = originalPurchaseDatePst;
    }
    /**
     * A String, not a boolean, so callers must test its text; null means it was never set.
     */
    private String is_trial_period;
    public String getIs_trial_period() {
        return is_trial_period;
    }
    public void setIs_trial_period(String isTrialPeriod) {
        this.is_trial_period = isTrialPeriod;
    }
}
