/*
 * Returns the data source rows authorized for one tenant.
 */
package com.lc.ibps.saas;

import com.lc.ibps.saas.persistence.entity.SaasTenantDatasourcePo;

import java.util.List;

public interface ITenantDatasource {

    List<SaasTenantDatasourcePo> findAuthDatasources(String tenantId);
}
