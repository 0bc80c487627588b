/*
 * Picks the URL scheme: https only when server.ssl.enabled equals "true".
 */
package com.lc.ibps.base.core.util;

public class EnvUtil {

    public static String getProtocol() {
        return "true".equals(AppUtil.getProperty("server.ssl.enabled", "false")) ? "https://" : "http://";
    }
}
