/*
 * Holds a part name as three independently set strings, any of which may be null. It is
 * Serializable, so it can sit inside the PairProductionBean graph.
 */
package com.solvebex.lcc.bean;

import java.io.Serializable;

public class PartNameBean  implements Serializable{

    private String deDe;
    private String enUs;
    private String zhCn;

    public String getDeDe() {
        return deDe;
    }

    public String getEnUs() {
        return enUs;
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

    public void setZhCn(String zhCn) {
        this.zhCn = zhCn;
    }
}
