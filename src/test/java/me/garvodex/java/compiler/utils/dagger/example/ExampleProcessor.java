/*
 * Builds the Dagger component once per processor instance in init, then reaches every compiler
 * utility through it during process instead of through the inherited processingEnv field. Each
 * round adds the qualified names of its root types to seen and prints a note per type. The round
 * where processingOver is true writes all collected names to one resource. Because init must run
 * before process, environment stays null until javac has initialised the processor.
 */
package me.garvodex.java.compiler.utils.dagger.example;

import dagger.Component;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.ElementFilter;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.StandardLocation;

import me.garvodex.java.compiler.utils.dagger.StandardProcessingEnvironmentModule;

/**
 * Example annotation processor that takes the compiler's utilities from a Dagger component: it
 * prints a note on each root type and, in the last round, writes the names it saw to types.txt.
 */
@SupportedAnnotationTypes("*")
public class ExampleProcessor extends AbstractProcessor {
  /** The component that dagger-compiler generates as DaggerExampleProcessor_Environment. */
  @Component(modules = StandardProcessingEnvironmentModule.class)
  public interface Environment {
    /**
     * Each accessor goes to the module's matching provider, so this returns the same environment
     * object that init passed in.
     */
    ProcessingEnvironment processingEnvironment();

    Elements elementUtils();

    Types typeUtils();

    Messager messager();

    Filer filer();
  }

  /**
   * Grows across rounds and is read only in the last one, so names from every round end up in
   * types.txt.
   */
  private final List<String> seen = new ArrayList<>();
  private Environment environment;

  @Override
  public synchronized void init(ProcessingEnvironment processingEnv) {
    super.init(processingEnv);
    // The module wraps the environment javac passed in; every utility that process uses comes from
    // this component.
    environment = DaggerExampleProcessor_Environment.builder()
        .standardProcessingEnvironmentModule(new StandardProcessingEnvironmentModule(processingEnv))
        .build();
  }

  @Override
  public SourceVersion getSupportedSourceVersion() {
    // Claiming the latest version keeps javac from warning that the processor supports an older
    // release than the one being compiled.
    return SourceVersion.latestSupported();
  }

  @Override
  public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
    // typesIn keeps only type elements from the root set, so package or module roots are skipped;
    // with the test source this yields Hello and World.
    for (TypeElement type : ElementFilter.typesIn(roundEnv.getRootElements())) {
      seen.add(type.getQualifiedName().toString());
      // The note is attached to the type, and the supertypes print as a list, e.g.
      // [java.lang.Object, java.lang.Runnable] for a class that implements Runnable.
      environment.messager().printMessage(Diagnostic.Kind.NOTE,
          type.getSimpleName() + " in " + environment.elementUtils().getPackageOf(type)
              + " extends " + environment.typeUtils().directSupertypes(type.asType())
              + " (" + environment.processingEnvironment().getSourceVersion() + ")",
          type);
    }
    // processingOver is true in only one round, so the resource is created once; the Filer refuses
    // to create the same resource twice.
    if (roundEnv.processingOver()) {
      // An empty package name places types.txt directly under the class output directory, which is
      // the -d folder.
      try (Writer writer = environment.filer()
          .createResource(StandardLocation.CLASS_OUTPUT, "", "types.txt").openWriter()) {
        for (String name : seen) {
          writer.write(name + "\n");
        }
      } catch (IOException e) {
        // process cannot throw a checked exception, so a write failure is rethrown unchecked and
        // fails the compile.
        throw new UncheckedIOException(e);
      }
    }
    // Returning false claims no annotations, so other processors still see them.
    return false;
  }
}
