package com.fendelix.today.bean;

import java.io.Serializable;

/**
 * One entry of TodayNewInfo's news list; no member of it is read.
 */
public class NewslistBean implements Serializable {
}
