import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/**
 * Two Gradle-time steps the app's ARouter 1.5.2 relies on, done on its classes in place:
 * Jetifier (its classes name android.support types, rewritten to AndroidX) and the
 * arouter-register plugin (LogisticsCenter.loadRouterMap registers the route classes found at
 * build time, so nothing scans dex files at run time).
 *
 * <p>Run with the JDK's single-file launcher (ASM on the class path): java Jetify.java CLASSES_DIR
 */
public class Jetify {
  private static final Map<String, String> TYPES = Map.of(
      "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
      "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
      "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
  private static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

  public static void main(String[] args) throws IOException {
    Path root = Path.of(args[0], "com/alibaba/android/arouter");
    List<String> routes;
    try (Stream<Path> files = Files.list(root.resolve("routes"))) {
      routes = files.map(p -> p.getFileName().toString())
          .filter(n -> n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$")
              || n.startsWith("ARouter$$Interceptors$$"))
          .map(n -> "com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6))
          .sorted().collect(Collectors.toList());
    }
    try (Stream<Path> files = Files.walk(root)) {
      for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
        byte[] in = Files.readAllBytes(f);
        String text = new String(in, StandardCharsets.ISO_8859_1);
        boolean center = f.endsWith("core/LogisticsCenter.class") && !text.contains(routes.get(0));
        if (!center && !text.contains("android/support/")) {
          continue;
        }
        ClassWriter out = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        ClassVisitor cv = new ClassRemapper(out, new SimpleRemapper(TYPES));
        if (center) {
          cv = register(cv, routes);
        }
        new ClassReader(in).accept(cv, 0);
        Files.write(f, out.toByteArray());
      }
    }
  }

  /** loadRouterMap() { registerByPlugin = false; register("...Root$$x"); ... } as the plugin writes it. */
  private static ClassVisitor register(ClassVisitor next, List<String> routes) {
    return new ClassVisitor(Opcodes.ASM9, next) {
      @Override
      public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
        MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
        if (!name.equals("loadRouterMap")) {
          return mv;
        }
        return new MethodVisitor(Opcodes.ASM9, mv) {
          @Override
          public void visitInsn(int opcode) {
            if (opcode == Opcodes.RETURN) {
              for (String route : routes) {
                super.visitLdcInsn(route);
                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
              }
            }
            super.visitInsn(opcode);
          }
        };
      }
    };
  }
}
