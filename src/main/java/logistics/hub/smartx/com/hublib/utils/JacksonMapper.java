/*
 * Keeps one process-wide Jackson ObjectMapper in an enum singleton, configured when INSTANCE is
 * first used and then shared by every caller.
 */
package logistics.hub.smartx.com.hublib.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import java.text.SimpleDateFormat;

public class JacksonMapper {
    public enum Mapper {
        INSTANCE;
        private final ObjectMapper mapper;

        Mapper() {
            mapper = new ObjectMapper();
            mapper.registerModule(new JodaModule());
            // Null fields are left out of output; unknown filter ids, unknown properties and nulls
            // for primitives are tolerated instead of failing.
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
            mapper.setFilterProvider(new SimpleFilterProvider().setFailOnUnknownId(false));
            mapper.configure(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE, false);
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            mapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, false);
            // JSON floating-point numbers are read as BigDecimal, so no precision is lost to
            // double.
            mapper.enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
            mapper.configure(SerializationFeature.WRITE_DATES_WITH_ZONE_ID, true);
            // java.util.Date values use this pattern with a numeric zone offset, such as -0300.
            mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z"));
        }

        public ObjectMapper getObjectMapper() {
            // Returns the shared instance, so any reconfiguration by one caller affects all
            // others.
            return this.mapper;
        }
    }
}
