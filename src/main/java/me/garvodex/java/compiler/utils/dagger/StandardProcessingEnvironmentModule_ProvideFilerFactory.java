/*
 * Supplies a Filer for injection by forwarding each get() to the module's provideFiler(); create()
 * builds an instance around a given module.
 */
package me.garvodex.java.compiler.utils.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Filer;

public final class StandardProcessingEnvironmentModule_ProvideFilerFactory implements Factory<Filer> {
  private final StandardProcessingEnvironmentModule module;

  public StandardProcessingEnvironmentModule_ProvideFilerFactory(
      StandardProcessingEnvironmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Filer get() {
    // A null Filer from the module is turned into an immediate NullPointerException rather than
    // being injected.
    return Preconditions.checkNotNull(
        module.provideFiler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Filer> create(StandardProcessingEnvironmentModule module) {
    return new StandardProcessingEnvironmentModule_ProvideFilerFactory(module);
  }
}
