package com.solvebex.lcc.bean;

import java.io.Serializable;

/**
 * One picture, video or document of a part: its name and the URL it is loaded from.
 */
public class Picture implements Serializable {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
