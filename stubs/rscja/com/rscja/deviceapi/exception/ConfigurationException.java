// Stand-in for the Chainway (rscja) device SDK (not available).
package com.rscja.deviceapi.exception;

public class ConfigurationException extends Exception {
    public ConfigurationException(String message) {
        super(message);
    }
}
