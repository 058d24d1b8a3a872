package com.rennelia.app;

import com.rennelia.server.Server;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner that starts the backend replacement once per JVM and points the app's base URL at it. The server
 * and fastjson stay outside Robolectric's sandbox, so every test talks to the same server and shares its JSON types.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        Server.start();
        System.setProperty("rennelia.api", Server.url());
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(Server.class.getName())
                .doNotAcquirePackage("com.rennelia.server")
                .doNotAcquirePackage("com.alibaba.fastjson")
                .build();
    }
}
