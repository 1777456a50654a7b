/*
 * Gson type token that reads the elevators JSON array as a list of AppInfo.
 */
package com.solvebex.elevator;

import com.google.gson.reflect.TypeToken;
import com.solvebex.common.bean.AppInfo;

import java.util.List;

class AppInfoListTypeToken extends TypeToken<List<AppInfo>> {
}
