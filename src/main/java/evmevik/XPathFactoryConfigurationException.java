/*
 * Thrown when no factory can be found or the provider configuration fails, with either a message
 * or a cause.
 */
package evmevik;

public final class XPathFactoryConfigurationException extends ChainedException {
    public XPathFactoryConfigurationException(String message) {
        super(message);
    }

    public XPathFactoryConfigurationException(Throwable cause) {
        super(cause);
    }
}
