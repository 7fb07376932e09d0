package me.garvodex.java.compiler.utils.dagger.example;

import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.Tree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.Plugin;
import com.sun.source.util.SourcePositions;
import com.sun.source.util.TaskEvent;
import com.sun.source.util.TaskListener;
import com.sun.source.util.Trees;

import dagger.Component;

import javax.tools.Diagnostic;

import me.garvodex.java.compiler.utils.dagger.JavacPluginEnvironmentModule;

/**
 * Example javac plugin, run with -Xplugin:Example, that takes the compiler's tree utilities from a
 * Dagger component and prints a note on each type, once analysed, with where it starts and ends.
 */
public class ExamplePlugin implements Plugin {
  /** The component that dagger-compiler generates as DaggerExamplePlugin_Environment. */
  @Component(modules = JavacPluginEnvironmentModule.class)
  public interface Environment {
    JavacTask javacTask();

    Trees treeUtils();

    SourcePositions sourcePositions();
  }

  @Override
  public String getName() {
    return "Example";
  }

  @Override
  public void init(JavacTask task, String... args) {
    // A new component per init, so each compile task gets utilities bound to its own JavacTask.
    Environment environment = DaggerExamplePlugin_Environment.builder()
        .javacPluginEnvironmentModule(new JavacPluginEnvironmentModule(task))
        .build();
    Trees trees = environment.treeUtils();
    SourcePositions positions = environment.sourcePositions();
    environment.javacTask().addTaskListener(new TaskListener() {
      @Override
      public void finished(TaskEvent event) {
        // ANALYZE finishes once per top-level type, which gives exactly one note each for Hello
        // and World.
        if (event.getKind() != TaskEvent.Kind.ANALYZE) {
          return;
        }
        CompilationUnitTree unit = event.getCompilationUnit();
        // The tree is looked up from the element so the note points at the type itself.
        Tree type = trees.getTree(event.getTypeElement());
        trees.printMessage(Diagnostic.Kind.NOTE,
            event.getTypeElement().getSimpleName() + " spans "
                + positions.getStartPosition(unit, type) + "-" + positions.getEndPosition(unit, type),
            type, unit);
      }
    });
  }
}
