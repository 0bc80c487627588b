/*
 * Starts the Spring context, asks the tenant data-source bean for the tenant id given as the first
 * argument, and prints the rows as JSON.
 */
package com.lc.ibps;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.saas.ITenantDatasource;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SaasApplication {

    public static void main(String[] args) throws Exception {
        // With no arguments, args[0] throws before any lookup runs.
        System.out.println(JacksonUtil.toJsonString(SpringApplication.run(SaasApplication.class, args).getBean(ITenantDatasource.class).findAuthDatasources(args[0])));
    }
}
