package me.garvodex.java.compiler.utils.dagger;

import com.sun.source.util.JavacTask;
import com.sun.source.util.SourcePositions;
import com.sun.source.util.Trees;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module for the JavacTask that javac hands a plugin in init and the tree utilities built
 * from it; nothing is scoped here, so any scoping belongs to the caller.
 */
@Module
public class JavacPluginEnvironmentModule {
  /**
   * Null is not checked here; it only surfaces when a component first asks for a binding.
   */
  private final JavacTask task;

  public JavacPluginEnvironmentModule(JavacTask task) {
    this.task = task;
  }

  @Provides
  public JavacTask provideJavacTask() {
    return task;
  }

  @Provides
  public Trees provideTreeUtils() {
    // Unscoped, so every request calls Trees.instance on the held task again.
    return Trees.instance(task);
  }

  @Provides
  public SourcePositions provideSourcePositions(Trees treeUtils) {
    // Positions come from whichever Trees the graph supplies, here the one built from the held
    // task.
    return treeUtils.getSourcePositions();
  }
}
