package me.garvodex.java.compiler.utils.dagger;

import dagger.Module;
import dagger.Provides;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/**
 * Dagger module for the ProcessingEnvironment that javac hands an annotation processor and the
 * utilities it holds; nothing is scoped here, so any scoping belongs to the caller.
 */
@Module
public class StandardProcessingEnvironmentModule {
  private final ProcessingEnvironment processingEnv;

  public StandardProcessingEnvironmentModule(ProcessingEnvironment processingEnv) {
    this.processingEnv = processingEnv;
  }

  @Provides
  public ProcessingEnvironment provideProcEnv() {
    return processingEnv;
  }

  @Provides
  public Elements provideElementUtils() {
    // Each request reads the utility from the held environment again; nothing is cached.
    return processingEnv.getElementUtils();
  }

  @Provides
  public Types provideTypeUtils() {
    return processingEnv.getTypeUtils();
  }

  @Provides
  public Messager provideMessager() {
    return processingEnv.getMessager();
  }

  @Provides
  public Filer provideFiler() {
    return processingEnv.getFiler();
  }
}
