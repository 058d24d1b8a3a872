package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Branch details read from JSON, with branch_no and branch_name mapped explicitly. tag has no
 * annotation and matches its own key name.
 */
public class ContactLineBean {
    @JSONField(name = "branch_no")
    private String branchNo;
    @JSONField(name = "branch_name")
    private String branchName;
    private String tag;

    public String getBranchNo() {
        return branchNo;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
