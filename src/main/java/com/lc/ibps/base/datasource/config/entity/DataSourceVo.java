/*
 * Carries a data source alias read from a remote listing.
 */
package com.lc.ibps.base.datasource.config.entity;

import lombok.Data;

@Data
public class DataSourceVo {

    private String alias;
}
