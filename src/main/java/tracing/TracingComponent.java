package tracing;

import android.os.Trace;

import components.Component;
import components.ComponentContainer;
import components.ComponentFactory;

/**
 * A {@link ComponentFactory} which wraps calls to the factory of a {@link Component} with
 * tracing section calls.
 */
public final class TracingComponent implements ComponentFactory {

  public final String sectionName;
  public final Component component;

  public TracingComponent(String sectionName, Component component) {
    this.sectionName = sectionName;
    this.component = component;
  }

  @Override
  public final Object create(ComponentContainer container) {
    // endSection sits in finally so begin and end stay paired on this thread even when the factory
    // throws.
    try {
      Trace.beginSection(sectionName);
      return component.factory.create(container);
    } finally {
      Trace.endSection();
    }
  }
}
