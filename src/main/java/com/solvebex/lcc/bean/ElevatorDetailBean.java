/*
 * Describes one elevator as a Serializable holder: its id, door count, per-locale names, location
 * and floor names. Field and accessor names keep their underscores, so the bean property names
 * seen by name-based tools are ele_id, ele_name and floor_names. Renaming a field or an accessor
 * changes those names.
 */
package com.solvebex.lcc.bean;

import java.io.Serializable;
import java.util.List;

public class ElevatorDetailBean implements Serializable {

    private int doors;
    private String ele_id;
    private EleNameBean ele_name;
    private LocationBean location;
    /**
     * The list is stored and returned by reference without copying. Nothing ties its size to doors
     * or to any floor count.
     */
    private List<String> floor_names;

    public int getDoors() {
        return doors;
    }

    public void setDoors(int doors) {
        this.doors = doors;
    }

    public String getEle_id() {
        return ele_id;
    }

    public void setEle_id(String ele_id) {
        this.ele_id = ele_id;
    }

    public EleNameBean getEle_name() {
        return ele_name;
    }

    public void setEle_name(EleNameBean ele_name) {
        this.ele_name = ele_name;
    }

    public List<String> getFloor_names() {
        return floor_names;
    }

    public void setFloor_names(List<String> floor_names) {
        this.floor_names = floor_names;
    }



    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    /**
     * Holds one string per locale-style key, and any of the four may be null. A reader choosing
     * the name for the current language needs a fallback when its key is unset.
     */
    public static class EleNameBean implements Serializable {

        private String de_de;
        private String en_us;
        private String zh_cn;
        private String zh_hk;

        public String getDe_de() {
            return de_de;
        }

        public void setDe_de(String de_de) {
            this.de_de = de_de;
        }

        public String getEn_us() {
            return en_us;
        }

        public void setEn_us(String en_us) {
            this.en_us = en_us;
        }

        public String getZh_cn() {
            return zh_cn;
        }

        public void setZh_cn(String zh_cn) {
            this.zh_cn = zh_cn;
        }

        public String getZh_hk() {
            return zh_hk;
        }

        public void setZh_hk(String zh_hk) {
            this.zh_hk = zh_hk;
        }
    }
}
