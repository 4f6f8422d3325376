/*
 * Holds one withdrawal record for display: read-only status label, amount and creation time, all
 * kept as strings.
 */
package com.dalratix.xjy.bean;

/**
 * One withdrawal record; status_dictText is the status label.
 */
public class WalletWithdrawalResModel {

    private String status_dictText;
    private String amount;
    private String createTime;

    public String getStatus_dictText() {
        return status_dictText;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
