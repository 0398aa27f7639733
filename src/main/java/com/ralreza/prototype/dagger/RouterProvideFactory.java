/*
 * Supplies the ActionListener returned by AppModule2.provideEventBus. Every get() calls that
 * module method again, and a null return is rejected.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.base.ActionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterProvideFactory implements Factory<ActionListener> {
  private final AppModule2 module;

  public RouterProvideFactory(AppModule2 module) {
    this.module = module;
  }

  public static RouterProvideFactory create(AppModule2 module) {
    return new RouterProvideFactory(module);
  }

  public static ActionListener proxyProvide(AppModule2 instance) {
    return provide(instance);
  }

  public static ActionListener provide(AppModule2 module) {
      final ActionListener eventBus = module.provideEventBus();
      // A null from the module throws NullPointerException with this message.
      Preconditions.checkNotNull(eventBus, "Cannot return null from a non-@Nullable @Provides method");
    return (ActionListener)eventBus;
  }

  @Override
  public ActionListener get() {
    return proxyProvide(module);
  }
}
