// Stand-in for the IBPS sign-in service: no one is signed in, so no access token.
package com.lc.ibps.base.web.context;

public class ContextUtil {

    /**
     * Always returns null, so callers must cope with having no access token.
     */
    public static String getCurrentAccessToken() {
        return null;
    }
}
