/*
 * One tenant's link to a data source alias from a provider.
 */
package com.lc.ibps.saas.persistence.entity;

import lombok.Data;

@Data
public class SaasTenantDatasourcePo {

    private String tenantId;
    private String providerId;
    private String dsAlias;
}
