/*
 * Sends a blocking GET with the given headers and returns the response body decoded as UTF-8.
 */
package com.lc.ibps.components.httpclient.http;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.fluent.Request;

public class ApacheHttpClient {

    public static String doGet(String url, Map<String, String> params, Integer connectTimeout, Integer socketTimeout, Header[] headers) throws Exception {
        // A null timeout becomes -1, which leaves that timeout unset; returnContent throws on
        // responses with status 300 or higher.
        return Request.Get(url).connectTimeout(connectTimeout == null ? -1 : connectTimeout).socketTimeout(socketTimeout == null ? -1 : socketTimeout).setHeaders(headers).execute().returnContent().asString(StandardCharsets.UTF_8);
    }
}
