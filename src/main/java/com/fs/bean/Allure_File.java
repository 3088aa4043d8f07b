package com.fs.bean;

/**
 * A test result's history id, set by Reader.writeJson from the result's uuid without dashes.
 */
public class Allure_File {
    private String historyId;

    /**
     * Write-only as shown: there is no getter for historyId.
     */
    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }
}
