/*
 * Implements service lookup on top of per-class providers; getService returns null when no
 * provider is registered for the class.
 */
package app.reactive;

import java.util.Set;

import components.ServiceLocator;
import providers.Provider;

public abstract class ComponentProvider implements ServiceLocator {
  @Override
  public Object getService(Class klass) {
    Provider provider = getProvider(klass);
    return provider == null ? null : provider.get();
  }

  @Override
  public Set getServices(Class klass) {
    return (Set) getSetProvider(klass).get();
  }
}
