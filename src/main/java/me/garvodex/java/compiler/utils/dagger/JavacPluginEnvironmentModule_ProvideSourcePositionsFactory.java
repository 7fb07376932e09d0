/*
 * Supplies SourcePositions for injection by first obtaining a Trees from its provider and then
 * handing it to the module's provideSourcePositions(). Each get() repeats both steps, so the Trees
 * dependency is resolved anew on every call.
 */
package me.garvodex.java.compiler.utils.dagger;

import com.sun.source.util.SourcePositions;
import com.sun.source.util.Trees;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JavacPluginEnvironmentModule_ProvideSourcePositionsFactory implements Factory<SourcePositions> {
  private final JavacPluginEnvironmentModule module;
  private final Provider<Trees> treeUtilsProvider;

  public JavacPluginEnvironmentModule_ProvideSourcePositionsFactory(
      JavacPluginEnvironmentModule module, Provider<Trees> treeUtilsProvider) {  
    assert module != null;
    this.module = module;
    assert treeUtilsProvider != null;
    this.treeUtilsProvider = treeUtilsProvider;
  }

  @Override
  public SourcePositions get() {  
    // The provider is queried before the module call because its Trees is the argument; a null
    // result triggers a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.provideSourcePositions(treeUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SourcePositions> create(
      JavacPluginEnvironmentModule module, Provider<Trees> treeUtilsProvider) {  
    return new JavacPluginEnvironmentModule_ProvideSourcePositionsFactory(
        module, treeUtilsProvider);
  }
}
