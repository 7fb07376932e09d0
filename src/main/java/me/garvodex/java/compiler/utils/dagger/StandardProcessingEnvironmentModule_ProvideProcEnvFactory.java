/*
 * Supplies the ProcessingEnvironment for injection; get() delegates to the module's
 * provideProcEnv() each time and null-checks the result, while create() is the static way to build
 * the factory from a module.
 */
package me.garvodex.java.compiler.utils.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.ProcessingEnvironment;

public final class StandardProcessingEnvironmentModule_ProvideProcEnvFactory
    implements Factory<ProcessingEnvironment> {
  private final StandardProcessingEnvironmentModule module;

  public StandardProcessingEnvironmentModule_ProvideProcEnvFactory(
      StandardProcessingEnvironmentModule module) {
    // Enforced only under -ea; without it a null module is accepted here and fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ProcessingEnvironment get() {
    return Preconditions.checkNotNull(
        module.provideProcEnv(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProcessingEnvironment> create(StandardProcessingEnvironmentModule module) {
    return new StandardProcessingEnvironmentModule_ProvideProcEnvFactory(module);
  }
}
