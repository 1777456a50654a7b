/*
 * Holds one pairing record as four values set and read through plain accessors: a nested
 * EleNameBean with four language-keyed strings, and three identifier strings. No accessor
 * validates or copies anything, so any field may be null and each getter returns the very object
 * last passed to its setter.
 */
package com.solvebex.lcc.bean;

public class PairPartBean {
    private EleNameBean eleName;
    private String eleNo;
    private String hardwareId;
    private String partNo;

    public EleNameBean getEleName() {
        return eleName;
    }

    public String getEleNo() {
        return eleNo;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setEleName(EleNameBean eleName) {
        this.eleName = eleName;
    }

    public void setEleNo(String eleNo) {
        this.eleNo = eleNo;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    /**
     * This type is separate from PartDetailBean.EleNameBean even though the fields match, so a
     * value of one cannot be assigned to the other without copying each string. The underscore
     * accessor names give bean properties named de_de, en_us, zh_cn and zh_hk.
     */
    public static class EleNameBean {
        private String de_de;
        private String en_us;
        private String zh_cn;
        private String zh_hk;

        public String getDe_de() {
            return de_de;
        }

        public String getEn_us() {
            return en_us;
        }

        public String getZh_cn() {
            return zh_cn;
        }

        public String getZh_hk() {
            return zh_hk;
        }

        public void setDe_de(String de_de) {
            this.de_de = de_de;
        }

        public void setEn_us(String en_us) {
            this.en_us = en_us;
        }

        public void setZh_cn(String zh_cn) {
            this.zh_cn = zh_cn;
        }

        public void setZh_hk(String zh_hk) {
            this.zh_hk = zh_hk;
        }
    }
}
