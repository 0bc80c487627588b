/*
 * Reports whether a value is non-empty under Spring's ObjectUtils rules.
 */
package com.lc.ibps.base.core.util;

import org.springframework.util.ObjectUtils;

public class BeanUtils {

    public static boolean isNotEmpty(Object object) {
        return !ObjectUtils.isEmpty(object);
    }
}
