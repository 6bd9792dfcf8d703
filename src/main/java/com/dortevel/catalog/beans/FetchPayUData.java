/*
 * Holds seven values (command, key, transaction id, final amount, product info, user credentials
 * and hash), each with a plain getter and setter, and prints all of them in toString.
 */
package com.dortevel.catalog.beans;

public class FetchPayUData {


    private String command;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
    }

    /**
     * Held as a double, so decimal amounts are not exact; for instance, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double finalAmount;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    private String hash;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    private String key;

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    private String productInfo;

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    private String txnId;

    public String getUser_credentials() {
        return user_credentials;
    }

    public void setUser_credentials(String user_credentials) {
        this.user_credentials = user_credentials;
    }

    private String user_credentials;

    @Override
    public String toString() {
        // Lists the fields in the order command, key, txnId, finalAmount, productInfo,
        // user_credentials, hash. finalAmount is quoted like the strings, so 150 prints as
        // finalAmount='150.0', and unset strings print as null.
        return "FetchPayUData{" +
                "command='" + command + '\'' +
                ", key='" + key + '\'' +
                ", txnId='" + txnId + '\'' +
                ", finalAmount='" + finalAmount + '\'' +
                ", productInfo='" + productInfo + '\'' +
                ", user_credentials='" + user_credentials + '\'' +
                ", hash='" + hash + '\'' +
                '}';
    }
}
