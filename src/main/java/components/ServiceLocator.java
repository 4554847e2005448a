/*
 * Lookup contract keyed by Class: one service, a set of services, or a provider for either.
 */
package components;

import java.util.Set;

import providers.Provider;

public interface ServiceLocator {
    Object getService(Class klass);

    Set getServices(Class klass);

    Provider getProvider(Class klass);

    Provider getSetProvider(Class klass);
}
