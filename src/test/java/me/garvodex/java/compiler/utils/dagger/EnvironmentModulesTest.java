/*
 * Runs javac in-process on one fixed two-class source and checks what the example processor and
 * plugin report, and how the generated component reacts to a null environment. Each compiling test
 * goes through compile, which writes the source, adds the caller's options to a fixed --release 17
 * command line and returns only the NOTE diagnostics. The tests then compare those notes as plain
 * strings, which pins the source version and the character offsets of each class.
 */
package me.garvodex.java.compiler.utils.dagger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import me.garvodex.java.compiler.utils.dagger.example.DaggerExampleProcessor_Environment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnvironmentModulesTest {
  /**
   * Two top-level classes, so each tool reports twice: Hello starts at offset 14, right after
   * "package demo;\n", World starts at offset 80, and the whole text is 110 characters long.
   */
  private static final String SOURCE = "package demo;\n"
      + "public class Hello implements Runnable {\n"
      + "  public void run() {}\n"
      + "}\n"
      + "class World extends Thread {}\n";

  @Rule public TemporaryFolder temp = new TemporaryFolder();

  /** Compiles Hello.java in-process with the given options and returns the notes javac printed. */
  private List<String> compile(File out, String... options) throws IOException {
    // newFolder throws if src already exists, so compile can run only once per test method.
    File source = new File(temp.newFolder("src"), "Hello.java");
    Files.write(source.toPath(), SOURCE.getBytes("UTF-8"));
    JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
    DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
    // The test's own class path lets javac load the example processor, the plugin and the
    // generated Dagger classes; -d sends class files and the processor's types.txt into out.
    List<String> args = new ArrayList<>(Arrays.asList(
        "--release", "17", "-cp", System.getProperty("java.class.path"), "-d", out.getPath()));
    args.addAll(Arrays.asList(options));
    try (StandardJavaFileManager files = compiler.getStandardFileManager(null, null, null)) {
      boolean ok = compiler.getTask(null, files, diagnostics, args, null,
          files.getJavaFileObjects(source)).call();
      // A failed compile puts every diagnostic into the failure message, so the reason shows in
      // the test report.
      assertTrue(diagnostics.getDiagnostics().toString(), ok);
    }
    List<String> notes = new ArrayList<>();
    for (Diagnostic<? extends JavaFileObject> d : diagnostics.getDiagnostics()) {
      // Only NOTE diagnostics are kept, so a javac warning does not change the list the tests
      // compare.
      if (d.getKind() == Diagnostic.Kind.NOTE) {
        // A null locale gives the message in the default locale.
        notes.add(d.getMessage(null));
      }
    }
    return notes;
  }

  @Test
  public void processorTakesEveryUtilityFromTheComponent() throws IOException {
    File out = temp.newFolder("out");
    List<String> notes = compile(out,
        "-processor", "me.garvodex.java.compiler.utils.dagger.example.ExampleProcessor");
    // directSupertypes lists the superclass before the interfaces, so Hello gives Object then
    // Runnable and World only Thread; RELEASE_17 comes from --release 17.
    assertEquals(Arrays.asList(
        "Hello in demo extends [java.lang.Object, java.lang.Runnable] (RELEASE_17)",
        "World in demo extends [java.lang.Thread] (RELEASE_17)"), notes);
    // Names appear in the order the processor met the root types, written once when processing
    // ends.
    assertEquals(Arrays.asList("demo.Hello", "demo.World"),
        Files.readAllLines(new File(out, "types.txt").toPath()));
  }

  @Test
  public void pluginTakesTreeUtilitiesFromTheComponent() throws IOException {
    List<String> notes = compile(temp.newFolder("out"), "-Xplugin:Example");
    int world = SOURCE.indexOf("class World");
    // End offsets are exclusive: Hello's closing brace sits at 78, so its span is 14-79, one short
    // of World's start, and World's brace at 108 gives 80-109, leaving out the final newline.
    assertEquals(Arrays.asList(
        "Hello spans " + SOURCE.indexOf("public class Hello") + "-" + (world - 1),
        "World spans " + world + "-" + (SOURCE.length() - 1)), notes);
  }

  @Test
  public void nullEnvironmentIsRejectedByTheFactory() {
    // Building succeeds because the module object itself is non-null; the null only surfaces when
    // the accessor calls provideProcEnv and the generated code checks its result.
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> DaggerExampleProcessor_Environment.builder()
            .standardProcessingEnvironmentModule(new StandardProcessingEnvironmentModule(null))
            .build()
            .processingEnvironment());
    assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
  }
}
