/*
 * Immutable pair of an API server environment and a file authorities string, both fixed at
 * construction.
 */
package com.solvebex.common.bean;

import environment.ServerEnvironment;

public class AppConfig {

    public final ServerEnvironment apiEnv;
    public final String fileAuthorities;

    public AppConfig(ServerEnvironment apiEnv, String fileAuthorities) {
        this.apiEnv = apiEnv;
        this.fileAuthorities = fileAuthorities;
    }
}
