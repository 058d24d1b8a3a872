// Stand-in for the OCR SDK bank card result (com.baidu.ocr.sdk.model.BankCardResult), filled by fastjson.
package com.baidu.ocr.sdk.model;

/**
 * Extends no response base, unlike the SDK result, so it carries no log id.
 */
public class BankCardResult {
    public enum BankCardType {
        Unknown, Debit, Credit
    }

    private String bankCardNumber;
    private BankCardType bankCardType;
    private String bankName;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(BankCardType bankCardType) {
        this.bankCardType = bankCardType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
