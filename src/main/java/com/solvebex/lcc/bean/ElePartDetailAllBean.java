/*
 * Serializable holder for three lists of ElePartDetailBean: all parts, not-paired parts and paired
 * parts. Nothing here keeps the two sublists consistent with allParts. For Java serialization to
 * succeed, each list object and every element in it must itself be serializable.
 */
package com.solvebex.lcc.bean;

import java.io.Serializable;
import java.util.List;

public class ElePartDetailAllBean implements Serializable {
    private List<ElePartDetailBean> allParts;
    private List<ElePartDetailBean> notPairedParts;
    private List<ElePartDetailBean> pairedParts;

    public List<ElePartDetailBean> getAllParts() {
        return allParts;
    }

    public void setAllParts(List<ElePartDetailBean> allParts) {
        this.allParts = allParts;
    }

    public List<ElePartDetailBean> getNotPairedParts() {
        return notPairedParts;
    }

    public void setNotPairedParts(List<ElePartDetailBean> notPairedParts) {
        this.notPairedParts = notPairedParts;
    }

    public List<ElePartDetailBean> getPairedParts() {
        return pairedParts;
    }

    public void setPairedParts(List<ElePartDetailBean> pairedParts) {
        this.pairedParts = pairedParts;
    }
}
