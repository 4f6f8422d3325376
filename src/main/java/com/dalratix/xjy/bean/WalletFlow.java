/*
 * Holds one wallet income line: read-only name, amount and creation time, with the amount kept as
 * text.
 */
package com.dalratix.xjy.bean;

/**
 * One wallet income record.
 */
public class WalletFlow {

    private String name;
    private String amount;
    private String createTime;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
