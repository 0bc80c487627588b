/*
 * Converts between JSON and objects through one shared ObjectMapper that ignores JSON fields the
 * target class does not declare.
 */
package com.lc.ibps.base.core.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

public class JacksonUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    public static <T> T getDTO(String json, Class<T> type) throws Exception {
        return MAPPER.readValue(json, type);
    }

    public static String toJsonString(Object object) throws Exception {
        return MAPPER.writeValueAsString(object);
    }

    public static <T> List<T> getDTOList(String json, Class<T> type) throws Exception {
        // Building a List-of-type collection type makes Jackson produce typed elements instead of
        // generic maps.
        return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, type));
    }
}
