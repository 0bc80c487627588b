/*
 * Gathers the data sources a tenant may use by asking every service known to the discovery client,
 * except the configured exclusions, for its data sources over HTTP. For each service, the
 * instances are tried in turn with the inner secret and the current access token as headers. The
 * first instance that returns data has its entries converted and handed to
 * DataSourceTransfer.transfer, together with one result list shared by all services.
 */
package com.lc.ibps.saas.cloud;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.EnvUtil;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.datasource.config.entity.DataSourceVo;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.cloud.config.SecrectConfig;
import com.lc.ibps.components.httpclient.http.ApacheHttpClient;
import com.lc.ibps.saas.DataSourceTransfer;
import com.lc.ibps.saas.ITenantDatasource;
import com.lc.ibps.saas.persistence.entity.SaasTenantDatasourcePo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.ServiceInstance;
import org.springframework.cloud.client.discovery.DiscoveryClient;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class TenantDatasourceCloudImpl implements ITenantDatasource {

    @Autowired
    @Lazy
    private SecrectConfig secrectConfig;

    @Override
    public List<SaasTenantDatasourcePo> findAuthDatasources(String tenantId) {
        // Service ids are matched exactly against the comma-split property value, so an entry with
        // spaces around it would not exclude anything.
        List<String> excludes = Arrays.asList(AppUtil.getProperty("app.datasource.auth.exclude.id",
            "consul,eureka,ibps-gateway-provider,ibps-zuul-provider,ibps-oauthserver-provider,ibps-platform-provider").split(","));
        DiscoveryClient discoveryClient = AppUtil.getBean(DiscoveryClient.class);
        List<String> services = discoveryClient.getServices();
        StringBuilder urlBuilder = new StringBuilder();
        BasicHeader innerHeader = new BasicHeader("X-Authorization-inner", secrectConfig.getInnerSecretValue());
        // The same access token goes out under an underscore header name and a dash header name.
        BasicHeader accessTokenHeader = new BasicHeader("X-Authorization-access_token", ContextUtil.getCurrentAccessToken());
        BasicHeader accessTokenDashHeader = new BasicHeader("X-Authorization-access-token", ContextUtil.getCurrentAccessToken());
        String scheme = EnvUtil.getProtocol();
        List<DataSourceVo> dataSourceVos = new ArrayList<>();
        List<SaasTenantDatasourcePo> result = new ArrayList<>();
        for (String service : services) {
            if (excludes.contains(service)) {
                continue;
            }
            List<ServiceInstance> instances = discoveryClient.getInstances(service);
            // stop at the first instance of the service that returns data sources
            boolean ok = false;
            for (ServiceInstance instance : instances) {
                // Once an instance of this service has given data, its remaining instances are
                // skipped.
                if (ok) {
                    break;
                }
                // One builder is reused for every URL, so it must be cleared before each append.
                urlBuilder.setLength(0);
                urlBuilder.append(scheme).append(instance.getHost()).append(":").append(instance.getPort()).append("/data/dataset/query/dataSource/all");
                // Any failure here is swallowed, leaving ok false, so the next instance is tried.
                try {
                    String data = ApacheHttpClient.doGet(urlBuilder.toString(), (Map)null, (Integer)null, (Integer)null, new Header[]{innerHeader, accessTokenHeader,accessTokenDashHeader});
                    Map<String, Object> dataMap = JacksonUtil.getDTO(data, Map.class);
                    // A reply without a non-empty "data" entry also leaves ok false.
                    if (BeanUtils.isNotEmpty(dataMap) && BeanUtils.isNotEmpty(dataMap.get("data"))) {
                        Map<String, Object> listMap = (Map<String, Object>) dataMap.get("data");
                        Object listObject = listMap.get("dataResult");
                        // The "dataResult" value is written back to JSON and read again to turn
                        // the generic maps into DataSourceVo objects.
                        String listStr = JacksonUtil.toJsonString(listObject);
                        dataSourceVos = JacksonUtil.getDTOList(listStr, DataSourceVo.class);
                        DataSourceTransfer.transfer(result, dataSourceVos, tenantId, service);
                        ok = true;
                    }
                } catch (Exception e) {
                }
            }
        }
        // The list is empty when no service answered with data.
        return result;
    }
}
