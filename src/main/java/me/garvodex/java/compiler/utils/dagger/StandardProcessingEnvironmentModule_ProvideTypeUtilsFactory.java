/*
 * Supplies the Types utility for injection by delegating each get() to the module's
 * provideTypeUtils() and refusing a null result with a NullPointerException.
 */
package me.garvodex.java.compiler.utils.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.lang.model.util.Types;

public final class StandardProcessingEnvironmentModule_ProvideTypeUtilsFactory
    implements Factory<Types> {
  private final StandardProcessingEnvironmentModule module;

  public StandardProcessingEnvironmentModule_ProvideTypeUtilsFactory(
      StandardProcessingEnvironmentModule module) {
    // This assert is active only when assertions are enabled, so a null module may be stored and
    // only fail once get() dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public Types get() {
    return Preconditions.checkNotNull(
        module.provideTypeUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Types> create(StandardProcessingEnvironmentModule module) {
    return new StandardProcessingEnvironmentModule_ProvideTypeUtilsFactory(module);
  }
}
