/*
 * Serves a fixed data source listing from a local HTTP server, points the form and consul
 * discovery instances at it and a down instance elsewhere, then checks the rows for tenant t1.
 */
package com.lc.ibps.saas.cloud;

import com.lc.ibps.SaasApplication;
import com.lc.ibps.saas.ITenantDatasource;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TenantDatasourceCloudImplTest {

    @Test
    void findAuthDatasources() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/data/dataset/query/dataSource/all", exchange -> {
            // Two entries, one with an extra name field, so the expected rows are ds1 then ds2.
            byte[] body = "{\"data\":{\"dataResult\":[{\"alias\":\"ds1\",\"name\":\"a\"},{\"alias\":\"ds2\"}]}}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String prefix = "--spring.cloud.discovery.client.simple.instances.", uri = "[0].uri=http://localhost:" + server.getAddress().getPort();
        // Port 1 is an address where nothing is expected to answer.
        var rows = SpringApplication.run(SaasApplication.class, prefix + "form" + uri, prefix + "consul" + uri, prefix + "down[0].uri=http://localhost:1").getBean(ITenantDatasource.class).findAuthDatasources("t1");
        // Only form rows are expected, in listing order, even though consul points to the same
        // server.
        assertEquals(List.of("t1 form ds1", "t1 form ds2"),
            rows.stream().map(row -> row.getTenantId() + " " + row.getProviderId() + " " + row.getDsAlias()).toList());
    }
}
