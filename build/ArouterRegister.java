// Does to ARouter's classes (arouter-api, unpacked in the class output) what an Android build does to them:
// - Jetifier: arouter-api 1.5.2 is built against the support library; its references to android.support classes
//   are pointed at their AndroidX equivalents (as android.enableJetifier does), so that a route to an AndroidX
//   Fragment gets its arguments and ActivityCompat is found.
// - The "arouter-register" Gradle plugin: LogisticsCenter.loadRouterMap() gets a register("...") call for each
//   route table class (ARouter$$Root$$*, ARouter$$Providers$$*, ARouter$$Interceptors$$*), so that ARouter.init()
//   loads the tables without scanning the APK's dex files, which don't exist on the JVM.
// Usage: java -cp <asm, asm-commons, asm-tree> build/ArouterRegister.java <class output> <build-src>
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ArouterRegister {
    private static final String LOGISTICS_CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    private static final String ROUTES = "com/alibaba/android/arouter/routes";
    /**
     * Only whole names match, because matches() is used rather than find(). For example
     * ARouter$$Root$$app matches, while ARouter$$Group$$main and an inner class such as
     * ARouter$$Root$$app$1 do not, since $ is not a word character. Groups are reached through the
     * Root table's map rather than registered.
     */
    private static final Pattern TABLE = Pattern.compile("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+");

    /** The Jetifier mapping of the support classes that arouter-api uses. */
    static final class Jetifier extends Remapper {
        Jetifier() {
            super(Opcodes.ASM9);
        }

        @Override
        public String map(String name) {
            // Every class of the annotation package keeps its simple name, so
            // android/support/annotation/NonNull becomes androidx/annotation/NonNull. Other
            // support classes are mapped only by the exact names below, and any other name is
            // returned unchanged.
            if (name.startsWith("android/support/annotation/")) {
                return "androidx/annotation/" + name.substring("android/support/annotation/".length());
            }
            switch (name) {
                case "android/support/v4/app/Fragment":
                    return "androidx/fragment/app/Fragment";
                case "android/support/v4/app/ActivityCompat":
                    return "androidx/core/app/ActivityCompat";
                case "android/support/v4/app/ActivityOptionsCompat":
                    return "androidx/core/app/ActivityOptionsCompat";
                default:
                    return name;
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Path classes = Paths.get(args[0]);
        Path buildSrc = Paths.get(args[1]);
        Path arouter = classes.resolve("com/alibaba/android/arouter");
        // Without unpacked arouter-api there is nothing to rewrite, so the tool returns before
        // touching LogisticsCenter.
        if (!Files.isDirectory(arouter)) {
            return;
        }
        List<Path> classFiles;
        try (Stream<Path> walk = Files.walk(arouter)) {
            classFiles = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int jetified = 0;
        for (Path file : classFiles) {
            byte[] bytes = Files.readAllBytes(file);
            // This is a cheap byte scan. Class names sit in the constant pool as modified UTF-8,
            // and ISO-8859-1 maps each byte to one char, so any class naming a support type
            // contains this ASCII text. Classes without it are not rewritten.
            if (!new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
                continue;
            }
            ClassReader reader = new ClassReader(bytes);
            // Flags 0 copy frames and max values as read, since renaming changes no instruction.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, new Jetifier()), 0);
            Files.write(file, writer.toByteArray());
            jetified++;
        }

        TreeSet<String> tables = new TreeSet<>();
        // Names come from both compiled classes and the build-src sources, where RouteGen writes
        // .java tables. The TreeSet drops a name found in both places and keeps the register order
        // sorted, so reruns emit the same calls.
        for (Path dir : new Path[]{classes.resolve(ROUTES), buildSrc.resolve(ROUTES)}) {
            if (!Files.isDirectory(dir)) {
                continue;
            }
            try (Stream<Path> list = Files.list(dir)) {
                for (Path p : (Iterable<Path>) list::iterator) {
                    // Stripping the extension makes ARouter$$Root$$app.java and
                    // ARouter$$Root$$app.class yield the same entry,
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                    String name = p.getFileName().toString().replaceAll("\\.(class|java)$", "");
                    if (TABLE.matcher(name).matches()) {
                        tables.add(ROUTES.replace('/', '.') + "." + name);
                    }
                }
            }
        }

        Path center = classes.resolve(LOGISTICS_CENTER + ".class");
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        // Passing the reader lets methods that are not changed be copied as they are. COMPUTE_MAXS
        // raises the max stack for the added ldc/invokestatic pair, and frames need no change
        // because no branch is added.
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        final List<String> registered = new ArrayList<>(tables);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature,
                                             String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, descriptor, signature, exceptions);
                // Only the no-argument loadRouterMap is wrapped, and every other method goes
                // straight to the writer.
                if (!"loadRouterMap".equals(name) || !"()V".equals(descriptor)) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    // Any ldc already in the body, such as the constants injected by an earlier
                    // run, turns injection off for the rest of the method. The calls in visitInsn
                    // go to super, so they don't set this flag themselves.
                    private boolean alreadyRegisters;

                    @Override
                    public void visitLdcInsn(Object value) {
                        alreadyRegisters = true;
                        super.visitLdcInsn(value);
                    }

                    @Override
                    public void visitInsn(int opcode) {
                        // The calls go before each RETURN, so every exit of the method registers
                        // the tables. With no tables found, nothing is added.
                        if (opcode == Opcodes.RETURN && !alreadyRegisters) {
                            for (String table : registered) {
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, LOGISTICS_CENTER, "register",
                                        "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }
                };
            }
        }, 0);
        // LogisticsCenter.class is overwritten in place. If it is missing, readAllBytes has
        // already thrown.
        Files.write(center, writer.toByteArray());
        System.out.println("ArouterRegister: " + jetified + " classes jetified; loadRouterMap registers " + registered);
    }
}
