package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Bank account details read from JSON. fastjson maps the snake_case keys account_no, branch_no and
 * bank_name onto the camelCase fields, and title matches by its own name.
 */
public class BankBean {
    private String title;
    /**
     * Without this annotation, fastjson would look for the key accountNo and leave the field null.
     */
    @JSONField(name = "account_no")
    private String accountNo;
    @JSONField(name = "branch_no")
    private String branchNo;
    @JSONField(name = "bank_name")
    private String bankName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
