package app.di;

public final class FactoryProvider9 implements we.a_2<Object> {
  public final AppComponent component;

  public FactoryProvider9(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SelectScooterLocationActivityInjectorFactory(component.selfReference);
  }
}
