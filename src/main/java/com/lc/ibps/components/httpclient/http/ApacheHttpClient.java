package com.lc.ibps.components.httpclient.http;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.fluent.Request;

public class ApacheHttpClient {

    public static String doGet(String url, Map<String, String> params, Integer connectTimeout, Integer socketTimeout, Header[] headers) throws IOException {
        return Request.Get(url).setHeaders(headers).execute().returnContent().asString(StandardCharsets.UTF_8);
    }
}
