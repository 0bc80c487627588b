/*
 * Turns remote data source entries into tenant data source rows by appending them to a list the
 * caller owns.
 */
package com.lc.ibps.saas;

import com.lc.ibps.base.datasource.config.entity.DataSourceVo;
import com.lc.ibps.saas.persistence.entity.SaasTenantDatasourcePo;

import java.util.List;

public class DataSourceTransfer {

    /**
     * Each VO adds one row carrying the shared tenant and provider ids plus its own alias; an
     * empty list adds nothing.
     */
    public static void transfer(List<SaasTenantDatasourcePo> result, List<DataSourceVo> dataSourceVos, String tenantId, String providerId) {
        for (DataSourceVo dataSourceVo : dataSourceVos) {
            SaasTenantDatasourcePo po = new SaasTenantDatasourcePo();
            po.setTenantId(tenantId);
            po.setProviderId(providerId);
            po.setDsAlias(dataSourceVo.getAlias());
            result.add(po);
        }
    }
}
