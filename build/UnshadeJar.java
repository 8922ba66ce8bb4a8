/*
 * Streams each entry of the input jar into a new jar in the same order. Each .class file passes
 * through an ASM ClassRemapper that rewrites every internal name under the shaded prefix, and all
 * other entries are copied byte for byte. Entry names are kept, so a class stays at its own path
 * even when its references change.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Copies a Kotlin compiler plugin built for kotlin-compiler-embeddable (IntelliJ classes under
 * org.jetbrains.kotlin.com.intellij) so that it runs in kotlin-maven-plugin, which loads the plain
 * kotlin-compiler (IntelliJ classes under com.intellij). Usage: UnshadeJar in.jar out.jar
 */
public class UnshadeJar {
    private static final String SHADED = "org/jetbrains/kotlin/com/intellij/";
    private static final String PLAIN = "com/intellij/";

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // For example, org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes
                // com/intellij/psi/PsiElement.
                return name.startsWith(SHADED) ? PLAIN + name.substring(SHADED.length()) : name;
            }
        };
        try (ZipFile in = new ZipFile(args[0]); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            Enumeration<? extends ZipEntry> entries = in.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                byte[] bytes;
                try (InputStream s = in.getInputStream(entry)) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    s.transferTo(buf);
                    bytes = buf.toByteArray();
                }
                if (entry.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(bytes);
                    // Flags 0 keep frames and max values as read, since renaming changes no
                    // instruction.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // A fresh entry carries only the name, so the stale size and CRC of a rewritten
                // class are not copied. ZipOutputStream computes them while writing.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
