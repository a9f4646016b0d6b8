/*
 * Process-wide source of NativeService objects that share one settings object.
 */
package com.zq.common.service.natives;

public class ServiceFactory {
    private static final ServiceFactory instance = new ServiceFactory();

    /**
     * Starts empty: services made before initialize build the URL "null/" plus the method name,
     * fail, and return null.
     */
    private NativeServiceParams params = new NativeServiceParams();

    public static ServiceFactory getInstance() {
        return instance;
    }

    public void initialize(NativeServiceParams params) {
        this.params = params;
    }

    public NativeService createNativeService() {
        // Each service keeps the params object it was built with, so a later initialize does not
        // reach existing services.
        return new NativeService(params);
    }
}
