/*
 * Serializable holder of an int key and three strings named for the zh-CN, en-US and de-DE
 * locales, with plain accessors; nothing here ties the key to the texts.
 */
package com.solvebex.lcc.bean;

import java.io.Serializable;

public class ReplaceLocationBean implements Serializable {

    private String zhCn;
    private String enUs;
    private String deDe;
    private int key;

    public String getDeDe() {
        return deDe;
    }

    public String getEnUs() {
        return enUs;
    }

    public int getKey() {
        return key;
    }

    public String getZhCn() {
        return zhCn;
    }

    public void setDeDe(String deDe) {
        this.deDe = deDe;
    }

    public void setEnUs(String enUs) {
        this.enUs = enUs;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setZhCn(String zhCn) {
        this.zhCn = zhCn;
    }
}
