/*
 * Holds the inner secret from app.secret.inner.value, or an empty string when unset.
 */
package com.lc.ibps.cloud.config;

import lombok.Getter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Getter
public class SecrectConfig {

    @Value("${app.secret.inner.value:}")
    private String innerSecretValue;
}
