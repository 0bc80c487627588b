/*
 * Keeps the Spring context in a static field so plain static code can fetch beans and properties,
 * but only after Spring has built this component.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class AppUtil {

    private static ApplicationContext context;

    public AppUtil(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static <T> T getBean(Class<T> type) {
        return context.getBean(type);
    }

    public static String getProperty(String key, String defaultValue) {
        return context.getEnvironment().getProperty(key, defaultValue);
    }
}
