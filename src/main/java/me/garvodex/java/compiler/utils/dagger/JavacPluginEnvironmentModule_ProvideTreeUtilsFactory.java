/*
 * Supplies a Trees instance for injection, delegating every get() to the module's
 * provideTreeUtils() and rejecting a null result.
 */
package me.garvodex.java.compiler.utils.dagger;

import com.sun.source.util.Trees;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JavacPluginEnvironmentModule_ProvideTreeUtilsFactory
    implements Factory<Trees> {
  private final JavacPluginEnvironmentModule module;

  public JavacPluginEnvironmentModule_ProvideTreeUtilsFactory(
      JavacPluginEnvironmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Trees get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null; otherwise it passes the value through unchanged.
    return Preconditions.checkNotNull(
        module.provideTreeUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Trees> create(JavacPluginEnvironmentModule module) {
    return new JavacPluginEnvironmentModule_ProvideTreeUtilsFactory(module);
  }
}
