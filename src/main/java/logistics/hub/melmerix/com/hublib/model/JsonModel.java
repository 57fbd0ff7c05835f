package logistics.hub.melmerix.com.hublib.model;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;

import java.io.Serializable;

import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

/**
 * This class has utility functions to convert an object to JSON.
 * This provides custom functions such as adding serialization filters.
 */
public class JsonModel implements Serializable {

    /**
     * The object serialized by toAPI; null until set.
     */
    private Object object = null;

    private ObjectMapper objectMapper = JacksonMapper.Mapper.INSTANCE.getObjectMapper(); //Get a singleton instance of the objectmapper from JacksonMapper utility class
    /**
     * Unknown filter ids are not an error, so classes whose filter was never added serialize with
     * every property.
     */
    private SimpleFilterProvider simpleFilterProvider = new SimpleFilterProvider().setFailOnUnknownId(false); //Create a new simple filter provider when creating a jsonmodel.


    public JsonModel() {
    }

    public JsonModel(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * add a new filter that serializes all properties except the given ones. If a certain property need not be rendered in the Json use this method to include it in the filter.
     * @param modelName id of the filter
     * @param filter names of the properties to leave out
     */
    public void addSerializeAllExcept(String modelName,String[] filter) {
        simpleFilterProvider.addFilter(modelName, SimpleBeanPropertyFilter.serializeAllExcept(filter));
    }
    /**
     * Keeps only the named properties for the filter with this id, the opposite of
     * addSerializeAllExcept.
     */
    public void addFilterOutAllExcept(String modelName,String[] filter) {
        simpleFilterProvider.addFilter(modelName, SimpleBeanPropertyFilter.filterOutAllExcept(filter));
    }

    public String toAPI(){
        try {
            // This writer applies the filters added on this instance, as parse does.
            return objectMapper.writer(simpleFilterProvider).writeValueAsString(getObject());
        } catch (Exception e) {

        }
        // Reached only when serialization throws; the exception is discarded, so callers must
        // handle null.
        return null;
    }

    /**
     * Parses the object into JSON string. Converts an object to a JSON String.
     * @param object the object to convert
     * @return JSON String, or null if serialization fails.
     */
    public String parse(Object object){
        try {
            return objectMapper.writer(simpleFilterProvider).writeValueAsString(object);
        } catch (Exception e) {

        }
        return null;
    }
}
