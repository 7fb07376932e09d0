/*
 * Supplies a JavacTask for injection by calling the wrapped module's provideJavacTask() on every
 * get(), keeping no cached instance of its own.
 */
package me.garvodex.java.compiler.utils.dagger;

import com.sun.source.util.JavacTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JavacPluginEnvironmentModule_ProvideJavacTaskFactory implements Factory<JavacTask> {
  private final JavacPluginEnvironmentModule module;

  public JavacPluginEnvironmentModule_ProvideJavacTaskFactory(JavacPluginEnvironmentModule module) {
    // Checked only when the JVM runs with -ea; otherwise a null module is stored and get() fails
    // with a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public JavacTask get() {  
    return Preconditions.checkNotNull(
        module.provideJavacTask(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JavacTask> create(JavacPluginEnvironmentModule module) {  
    return new JavacPluginEnvironmentModule_ProvideJavacTaskFactory(module);
  }
}
