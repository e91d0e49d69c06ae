package app.services;

/**
 * Base interface for service registration.
 */
public interface ServiceRegistration {

    ServiceAspect getAspect();

    /**
     * Switches the service on or off; AspectsFactory gathers all implementations.
     */
    void setActive(boolean active);
}
