/*
 * Supplies a Messager for injection, calling the module's provideMessager() on every get() and
 * never returning null to its caller.
 */
package me.garvodex.java.compiler.utils.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Messager;

public final class StandardProcessingEnvironmentModule_ProvideMessagerFactory
    implements Factory<Messager> {
  private final StandardProcessingEnvironmentModule module;

  public StandardProcessingEnvironmentModule_ProvideMessagerFactory(
      StandardProcessingEnvironmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Messager get() {
    // If the module yields null, checkNotNull throws a NullPointerException carrying this message,
    // which names the non-nullable provider method as the source.
    return Preconditions.checkNotNull(
        module.provideMessager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Messager> create(StandardProcessingEnvironmentModule module) {
    return new StandardProcessingEnvironmentModule_ProvideMessagerFactory(module);
  }
}
