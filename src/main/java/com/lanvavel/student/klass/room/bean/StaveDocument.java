/*
 * Serializable container for a named document: a list of DoodleScoreBean items, a map from String
 * keys to lists of Transaction, and a download status. Getters return the stored list and map
 * references directly, so changes made by callers show through in this object.
 */
package com.lanvavel.student.klass.room.bean;

import com.lanvavel.student.klass.room.iwb.doodle.Transaction;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization walks the list, map and enum held here, so their contents must be
 * serializable too or writeObject fails.
 */
public class StaveDocument implements Serializable {
    private String sDMName;

    private List<DoodleScoreBean> scoreImageBeans;

    /**
     * No field is initialized, so each getter returns null until its setter has been called.
     */
    private Map<String , List<Transaction>> transactionItemMap;

    private FileDownloadStatusEnum fileDownloadStatusEnum;


    public String getsDMName() {
        return sDMName;
    }

    public void setsDMName(String sDMName) {
        this.sDMName = sDMName;
    }

    public List<DoodleScoreBean> getScoreImageBeans() {
        return scoreImageBeans;
    }

    public void setScoreImageBeans(List<DoodleScoreBean> scoreImageBeans) {
        this.scoreImageBeans = scoreImageBeans;
    }

    public Map<String, List<Transaction>> getTransactionItemMap() {
        return transactionItemMap;
    }

    public void setTransactionItemMap(Map<String, List<Transaction>> transactionItemMap) {
        this.transactionItemMap = transactionItemMap;
    }

    public FileDownloadStatusEnum getFileDownloadStatusEnum() {
        return fileDownloadStatusEnum;
    }

    public void setFileDownloadStatusEnum(FileDownloadStatusEnum fileDownloadStatusEnum) {
        this.fileDownloadStatusEnum = fileDownloadStatusEnum;
    }
}
