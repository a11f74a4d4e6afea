/*
 * Finds and builds an XPathFactory for the DOM object model, moving on to the next source only
 * while no factory has been found. Class names taken from a system property, the jaxp.properties
 * file or a built-in default are turned into instances through a ListItem bound to the chosen
 * class loader. A service provider is used only if its isObjectModelSupported returns true. The
 * file's contents go into the shared ListItem.properties, loaded once under a lock guarded by the
 * needsRead flag. Errors in the first two sources are swallowed; a provider configuration error or
 * a total miss raises XPathFactoryConfigurationException, which newInstance rethrows as a
 * RuntimeException.
 */
package evmevik;

import dramerex.PathUtils;
import dramerex.StringBuilderUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.ServiceConfigurationError;

public abstract class XPathFactory {
    /**
     * Callers get an unchecked exception whose message includes the configuration error's text.
     */
    public static XPathFactory newInstance() {
        try {
            return findFactory();
        } catch (XPathFactoryConfigurationException se) {
            throw new RuntimeException("XPathFactory#newInstance() failed to create an XPathFactory for the default object model: http://java.sun.com/jaxp/xpath/dom with the XPathFactoryConfigurationException: " + se.toString());
        }
    }

    // Lookup order: system property, $java.home/lib/jaxp.properties, ServiceLoader, platform default.
    public static XPathFactory findFactory() throws XPathFactoryConfigurationException {
        // When the privileged lookup yields null, this class's own loader is used instead.
        ClassLoader classLoader = (ClassLoader) AccessController.doPrivileged(new AdUnitIds());
        if (classLoader == null) {
            classLoader = XPathFactory.class.getClassLoader();
        }
        ListItem finder = new ListItem(classLoader);
        String domObjectModel = "http://java.sun.com/jaxp/xpath/dom";
        // The key joins the service class name, a colon and the DOM URI, and the same key is used
        // for the system property and the properties file.
        String propertyName = ListItem.serviceClass.getName() + ":" + domObjectModel;
        XPathFactory xPathFactory = null;
        try {
            ListItem.log("Looking up system property '" + propertyName + "'");
            boolean debugEnabled = ListItem.debug;
            String systemValue = (String) AccessController.doPrivileged(new SystemPropertyAction(propertyName));
            if (systemValue != null) {
                ListItem.log("The value is '" + systemValue + "'");
                xPathFactory = finder.instantiate(systemValue);
            } else {
                ListItem.log("The property is undefined.");
            }
        } catch (Throwable t) {
            if (ListItem.debug) {
                ListItem.log("failed to look up system property '" + propertyName + "'");
                t.printStackTrace();
            }
        }
        if (xPathFactory == null) {
            boolean debugEnabled = ListItem.debug;
            String javaHome = (String) AccessController.doPrivileged(new SystemPropertyAction("java.home"));
            String separator = File.separator;
            StringBuilder pathBuilder = PathUtils.builderOf(javaHome);
            // The result is java.home followed by lib and jaxp.properties, joined with the
            // platform separator.
            String configPath = StringBuilderUtils.appendAll(pathBuilder, separator, "lib", separator, "jaxp.properties");
            try {
                // Double-checked: the unlocked test skips the lock once the file has been handled,
                // and the locked test stops a second thread from reading it again.
                if (ListItem.needsRead) {
                    synchronized (ListItem.properties) {
                        if (ListItem.needsRead) {
                            File file = new File(configPath);
                            // The flag is cleared before the read, so a missing file or a failed
                            // load is never retried by later calls.
                            ListItem.needsRead = false;
                            if (((Boolean) AccessController.doPrivileged(new FileExistsAction(file))).booleanValue()) {
                                ListItem.log("Read properties file " + file);
                                try {
                                    FileInputStream in = (FileInputStream) AccessController.doPrivileged(new FileInputStreamAction(file));
                                    try {
                                        ListItem.properties.load(in);
                                    } finally {
                                        // The stream is closed even when load throws.
                                        in.close();
                                    }
                                } catch (PrivilegedActionException x) {
                                    // Unwraps the open failure so that the outer catch handles it
                                    // like any other error.
                                    throw ((FileNotFoundException) x.getException());
                                }
                            }
                        }
                    }
                }
                // Runs on every call, so later lookups reuse the properties loaded by the first
                // call.
                String property = ListItem.properties.getProperty(propertyName);
                ListItem.log("found " + property + " in $java.home/jaxp.properties");
                if (property != null) {
                    xPathFactory = finder.instantiate(property);
                }
            } catch (Exception ex) {
                if (ListItem.debug) {
                    ex.printStackTrace();
                }
            }
        }
        // Unlike the earlier sources, a broken provider configuration stops the search with a
        // checked exception.
        if (xPathFactory == null) {
            try {
                xPathFactory = (XPathFactory) AccessController.doPrivileged(new ServiceLoaderAction(finder, AccessController.getContext()));
            } catch (ServiceConfigurationError ex) {
                throw new XPathFactoryConfigurationException(ex);
            }
        }
        // Last resort: the platform's built-in implementation class name.
        if (xPathFactory == null) {
            ListItem.log("attempting to use the platform default W3C DOM XPath lib");
            xPathFactory = finder.instantiate("com.sun.org.apache.xpath.internal.jaxp.XPathFactoryImpl");
        }
        ListItem.log(xPathFactory != null ? "factory '" + xPathFactory.getClass().getName() + "' was found for " + domObjectModel : "unable to find a factory for ".concat(domObjectModel));
        if (xPathFactory != null) {
            return xPathFactory;
        }
        String message = "No XPathFactory implementation found for the object model: ".concat(domObjectModel);
        XPathFactoryConfigurationException notFound = new XPathFactoryConfigurationException(message);
        if (message == null) {
            throw new NullPointerException("message can't be null");
        }
        throw notFound;
    }

    /**
     * Service providers are filtered on this answer before they are accepted.
     */
    public abstract boolean isObjectModelSupported();

    public abstract XPath newXPath();
}
