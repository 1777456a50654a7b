/*
 * Declares get and set access to a current AppInfo, the full AppInfo list and a refresh.
 */
package appinfo;

import com.solvebex.common.bean.AppInfo;

import java.util.List;

public interface AppInfoStore {
    AppInfo getCurrentApp();

    void setCurrentApp(AppInfo appInfo);

    List<AppInfo> getAllApps();

    void refresh();
}
