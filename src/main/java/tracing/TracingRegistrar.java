/*
 * Rebuilds the component list of a Firebase ComponentRegistrar so that each named component's
 * factory runs inside an Android trace section labelled with its name. Unnamed components pass
 * through unchanged. The returned list keeps the registrar's order.
 */
package tracing;

import com.google.firebase.components.ComponentRegistrar;

import components.Component;
import components.ComponentFactory;
import components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factory of every named {@link Component} of a {@link ComponentRegistrar} in tracing
 * section calls.
 */
public final class TracingRegistrar implements ComponentRegistrarProcessor {

  @Override
  public final List<Component<?>> processRegistrar(ComponentRegistrar realRegistrar) {
    List<Component<?>> components = new ArrayList<>();

    for (Component<?> originalComponent : realRegistrar.getComponents()) {
      String tracingSectionName = originalComponent.name;
      // A null name gives no section label, so that component is added as is.
      if (tracingSectionName != null) {
        ComponentFactory wrappedFactory =
            new TracingComponent(tracingSectionName, originalComponent);

        // Copies every field into a new Component and swaps only the factory, leaving the original
        // object unchanged. The TracingComponent still calls the original's factory.
        originalComponent =
            new Component<>(
                originalComponent.name,
                originalComponent.providedInterfaces,
                originalComponent.dependencies,
                originalComponent.instantiation,
                originalComponent.type,
                wrappedFactory,
                originalComponent.publishedEvents);
      }

      components.add(originalComponent);
    }

    return components;
  }
}
