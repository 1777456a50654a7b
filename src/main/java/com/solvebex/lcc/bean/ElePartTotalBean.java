/*
 * Carries the part counts for one elevator, identified by eleId: an overall total plus separate
 * paired and not-paired totals.
 */
package com.solvebex.lcc.bean;

/**
 * 部件总数量
 */

public class ElePartTotalBean {

    /**
     * Nothing keeps allTotal equal to pairedTotal plus notPairedTotal, because each setter writes
     * only its own field. Callers must set all three together to keep them consistent.
     */
    private int allTotal;
    private String eleId;
    private int notPairedTotal;
    private int pairedTotal;

    public int getAllTotal() {
        return allTotal;
    }

    public void setAllTotal(int allTotal) {
        this.allTotal = allTotal;
    }

    public String getEleId() {
        return eleId;
    }

    public void setEleId(String eleId) {
        this.eleId = eleId;
    }

    public int getNotPairedTotal() {
        return notPairedTotal;
    }

    public void setNotPairedTotal(int notPairedTotal) {
        this.notPairedTotal = notPairedTotal;
    }

    public int getPairedTotal() {
        return pairedTotal;
    }

    public void setPairedTotal(int pairedTotal) {
        this.pairedTotal = pairedTotal;
    }
}
