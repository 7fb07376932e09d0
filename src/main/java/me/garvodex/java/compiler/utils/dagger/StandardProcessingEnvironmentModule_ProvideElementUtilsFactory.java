/*
 * Supplies the Elements utility for injection; get() asks the module's provideElementUtils() each
 * time and passes the value through a null check.
 */
package me.garvodex.java.compiler.utils.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.lang.model.util.Elements;

public final class StandardProcessingEnvironmentModule_ProvideElementUtilsFactory
    implements Factory<Elements> {
  private final StandardProcessingEnvironmentModule module;

  public StandardProcessingEnvironmentModule_ProvideElementUtilsFactory(
      StandardProcessingEnvironmentModule module) {
    // With assertions disabled this check is skipped, so a null module surfaces only later as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Elements get() {
    return Preconditions.checkNotNull(
        module.provideElementUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Elements> create(StandardProcessingEnvironmentModule module) {
    return new StandardProcessingEnvironmentModule_ProvideElementUtilsFactory(module);
  }
}
