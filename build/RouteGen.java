// Writes the route tables that an Android build generates for the app's routers, from the sources being built
// (build-src: src/main/java and stubs/ less the excluded files):
// - ARouter: what arouter-compiler (its annotation processor) writes for @Route classes:
//   com.alibaba.android.arouter.routes.ARouter$$Group$$<group>, ARouter$$Root$$app and ARouter$$Providers$$app.
//   The processor only sees Java, and kapt is not run here, so the tables are written from the sources. The kind of
//   each route (activity, fragment, provider, ...) is taken from its class when the table is loaded.
// - DRouter: what the DRouter Gradle plugin writes for @Service, @Router and @Interceptor classes:
//   com.didi.drouter.loader.host.ServiceLoader, RouterLoader and InterceptorLoader (RouterStore loads them by name).
// - The modules registry (app.registry.service.AdError2): what the razerdp modules annotation processor writes for
//   @ServiceImpl classes: app.registry.service.ServiceImplTable, which makes each once and keeps it under each
//   interface it implements.
// Usage: java build/RouteGen.java <build-src>
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class RouteGen {
    private static final String AROUTER_ROUTE = "com.alibaba.android.arouter.facade.annotation.Route";
    private static final String DROUTER_SERVICE = "com.didi.drouter.annotation.Service";
    private static final String DROUTER_ROUTER = "com.didi.drouter.annotation.Router";
    private static final String DROUTER_INTERCEPTOR = "com.didi.drouter.annotation.Interceptor";
    private static final String SERVICE_IMPL = "com.razerdp.annotations.modules.ServiceImpl";
    private static final String REGISTRY_PKG = "app.registry.service";
    private static final String MODULE = "app";
    private static final String AROUTER_PKG = "com.alibaba.android.arouter.routes";
    private static final String DROUTER_PKG = "com.didi.drouter.loader.host";

    static final class Route {
        String path;
        String group;
        String className;
        int priority = -1;
        int extras = Integer.MIN_VALUE;
    }

    static final class Service {
        List<String> functions = new ArrayList<>();
        List<String> aliases = new ArrayList<>();
        int priority;
        int cache;
        String className;
    }

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        sourceRoot = root;
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))
                    .filter(p -> !p.startsWith(root.resolve(AROUTER_PKG.replace('.', '/'))))
                    .filter(p -> !p.startsWith(root.resolve(DROUTER_PKG.replace('.', '/'))))
                    .sorted().collect(Collectors.toList());
        }
        List<Route> routes = new ArrayList<>();
        List<Service> services = new ArrayList<>();
        List<String> serviceImpls = new ArrayList<>();
        for (Path file : files) {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            Matcher impl = Pattern.compile("@ServiceImpl\\b(?:\\s*\\(\\s*\\))?[^{]*?\\bclass\\s+(\\w+)").matcher(text);
            if (impl.find() && SERVICE_IMPL.equals(resolve("ServiceImpl", importsOf(text), packageOf(text)))) {
                serviceImpls.add(qualify(packageOf(text), impl.group(1)));
            }
            if (!text.contains("@Route") && !text.contains("@Service") && !text.contains("@Router")
                    && !text.contains("@Interceptor")) {
                continue;
            }
            String pkg = packageOf(text);
            Map<String, String> imports = importsOf(text);
            for (Annotation a : annotations(text, "Route")) {
                if (!AROUTER_ROUTE.equals(resolve("Route", imports, pkg))) {
                    continue;
                }
                Route r = new Route();
                r.path = stringArg(a.args, "path");
                if (r.path == null || !r.path.startsWith("/")) {
                    System.err.println("RouteGen: skipped @Route without a literal path in " + file);
                    continue;
                }
                String group = stringArg(a.args, "group");
                r.group = group != null && !group.isEmpty() ? group : r.path.substring(1).split("/")[0];
                r.priority = intArg(a.args, "priority", -1);
                r.extras = intArg(a.args, "extras", Integer.MIN_VALUE);
                r.className = qualify(pkg, a.className);
                routes.add(r);
            }
            for (Annotation a : annotations(text, "Service")) {
                if (!DROUTER_SERVICE.equals(resolve("Service", imports, pkg))) {
                    continue;
                }
                Service s = new Service();
                for (String c : classList(a.args, "function")) {
                    s.functions.add(resolve(c, imports, pkg));
                }
                s.aliases.addAll(stringList(a.args, "alias"));
                s.priority = intArg(a.args, "priority", 0);
                s.cache = intArg(a.args, "cache", 0);
                s.className = qualify(pkg, a.className);
                services.add(s);
            }
            for (String name : new String[]{"Router", "Interceptor"}) {
                for (Annotation a : annotations(text, name)) {
                    String fq = resolve(name, imports, pkg);
                    if (DROUTER_ROUTER.equals(fq) || DROUTER_INTERCEPTOR.equals(fq)) {
                        System.err.println("RouteGen: DRouter @" + name + " is not tabled yet: " + file);
                    }
                }
            }
        }
        writeARouter(root, routes);
        writeDRouter(root, services);
        writeServiceImpls(root, serviceImpls);
        System.out.println("RouteGen: " + routes.size() + " ARouter routes, " + services.size() + " DRouter services, "
                + serviceImpls.size() + " @ServiceImpl services");
    }

    // ---- ARouter

    private static void writeARouter(Path root, List<Route> routes) throws IOException {
        Path dir = root.resolve(AROUTER_PKG.replace('.', '/'));
        Files.createDirectories(dir);
        Map<String, List<Route>> groups = new TreeMap<>();
        for (Route r : routes) {
            groups.computeIfAbsent(r.group, g -> new ArrayList<>()).add(r);
        }
        String typeOf = ""
                + "  /** The kind of route that arouter-compiler gives a class of this type. */\n"
                + "  static RouteType typeOf(Class<?> type) {\n"
                + "    if (android.app.Activity.class.isAssignableFrom(type)) return RouteType.ACTIVITY;\n"
                + "    if (IProvider.class.isAssignableFrom(type)) return RouteType.PROVIDER;\n"
                + "    if (androidx.fragment.app.Fragment.class.isAssignableFrom(type)\n"
                + "        || android.app.Fragment.class.isAssignableFrom(type)) return RouteType.FRAGMENT;\n"
                + "    if (android.app.Service.class.isAssignableFrom(type)) return RouteType.SERVICE;\n"
                + "    if (android.content.ContentProvider.class.isAssignableFrom(type)) return RouteType.CONTENT_PROVIDER;\n"
                + "    if (android.content.BroadcastReceiver.class.isAssignableFrom(type)) return RouteType.BOARDCAST;\n"
                + "    return RouteType.UNKNOWN;\n"
                + "  }\n";
        String header = "// Route table of ARouter, as arouter-compiler writes it; generated by build/RouteGen.java. Do not edit.\n"
                + "package " + AROUTER_PKG + ";\n\n";
        StringBuilder root$ = new StringBuilder(header)
                .append("import com.alibaba.android.arouter.facade.template.IRouteGroup;\n")
                .append("import com.alibaba.android.arouter.facade.template.IRouteRoot;\n")
                .append("import java.util.Map;\n\n")
                .append("public class ARouter$$Root$$").append(MODULE).append(" implements IRouteRoot {\n")
                .append("  @Override\n")
                .append("  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {\n");
        for (String group : groups.keySet()) {
            root$.append("    routes.put(\"").append(group).append("\", ARouter$$Group$$").append(group).append(".class);\n");
            StringBuilder g = new StringBuilder(header)
                    .append("import com.alibaba.android.arouter.facade.enums.RouteType;\n")
                    .append("import com.alibaba.android.arouter.facade.model.RouteMeta;\n")
                    .append("import com.alibaba.android.arouter.facade.template.IProvider;\n")
                    .append("import com.alibaba.android.arouter.facade.template.IRouteGroup;\n")
                    .append("import java.util.Map;\n\n")
                    .append("public class ARouter$$Group$$").append(group).append(" implements IRouteGroup {\n")
                    .append("  @Override\n")
                    .append("  public void loadInto(Map<String, RouteMeta> atlas) {\n");
            for (Route r : groups.get(group)) {
                g.append("    atlas.put(\"").append(r.path).append("\", RouteMeta.build(typeOf(").append(r.className)
                        .append(".class), ").append(r.className).append(".class, \"").append(r.path).append("\", \"")
                        .append(group).append("\", null, ").append(r.priority).append(", ").append(r.extras)
                        .append("));\n");
            }
            g.append("  }\n\n").append(typeOf).append("}\n");
            write(dir.resolve("ARouter$$Group$$" + group + ".java"), g.toString());
        }
        root$.append("  }\n}\n");
        write(dir.resolve("ARouter$$Root$$" + MODULE + ".java"), root$.toString());

        StringBuilder providers = new StringBuilder(header)
                .append("import com.alibaba.android.arouter.facade.enums.RouteType;\n")
                .append("import com.alibaba.android.arouter.facade.model.RouteMeta;\n")
                .append("import com.alibaba.android.arouter.facade.template.IProvider;\n")
                .append("import com.alibaba.android.arouter.facade.template.IProviderGroup;\n")
                .append("import java.util.Map;\n\n")
                .append("public class ARouter$$Providers$$").append(MODULE).append(" implements IProviderGroup {\n")
                .append("  @Override\n")
                .append("  public void loadInto(Map<String, RouteMeta> providers) {\n");
        for (Route r : routes) {
            providers.append("    put(providers, ").append(r.className).append(".class, \"").append(r.path)
                    .append("\", \"").append(r.group).append("\", ").append(r.priority).append(", ").append(r.extras)
                    .append(");\n");
        }
        providers.append("  }\n\n")
                .append("  /** A provider is found by each interface it implements that is an IProvider (itself when it\n")
                .append("      implements IProvider directly), as arouter-compiler keys it. */\n")
                .append("  private static void put(Map<String, RouteMeta> providers, Class<?> type, String path, String group,\n")
                .append("                          int priority, int extras) {\n")
                .append("    if (!IProvider.class.isAssignableFrom(type)) return;\n")
                .append("    for (Class<?> face : type.getInterfaces()) {\n")
                .append("      if (face == IProvider.class) {\n")
                .append("        providers.put(type.getName(), RouteMeta.build(RouteType.PROVIDER, type, path, group, null, priority, extras));\n")
                .append("      } else if (IProvider.class.isAssignableFrom(face)) {\n")
                .append("        providers.put(face.getName(), RouteMeta.build(RouteType.PROVIDER, type, path, group, null, priority, extras));\n")
                .append("      }\n")
                .append("    }\n")
                .append("  }\n}\n");
        write(dir.resolve("ARouter$$Providers$$" + MODULE + ".java"), providers.toString());
    }

    // ---- DRouter

    private static void writeDRouter(Path root, List<Service> services) throws IOException {
        Path dir = root.resolve(DROUTER_PKG.replace('.', '/'));
        Files.createDirectories(dir);
        String header = "// Table of DRouter, as its Gradle plugin writes it; generated by build/RouteGen.java. Do not edit.\n"
                + "package " + DROUTER_PKG + ";\n\n"
                + "import com.didi.drouter.store.MetaLoader;\n"
                + "import com.didi.drouter.store.RouterMeta;\n"
                + "import java.util.Map;\n\n";
        StringBuilder s = new StringBuilder(header)
                .append("public class ServiceLoader extends MetaLoader {\n")
                .append("  @Override\n")
                .append("  public void load(Map data) {\n");
        for (Service sv : services) {
            for (int i = 0; i < sv.functions.size(); i++) {
                String alias = i < sv.aliases.size() ? sv.aliases.get(i) : "";
                s.append("    put(").append(sv.functions.get(i)).append(".class, RouterMeta.build(RouterMeta.SERVICE)")
                        .append(".assembleService(").append(sv.className).append(".class, null, \"").append(alias)
                        .append("\", null, ").append(sv.priority).append(", ").append(sv.cache).append("), data);\n");
            }
        }
        s.append("  }\n}\n");
        write(dir.resolve("ServiceLoader.java"), s.toString());
        for (String loader : new String[]{"RouterLoader", "InterceptorLoader"}) {
            write(dir.resolve(loader + ".java"), header + "public class " + loader + " extends MetaLoader {\n"
                    + "  @Override\n  public void load(Map data) {\n  }\n}\n");
        }
    }

    // ---- the modules registry

    private static void writeServiceImpls(Path root, List<String> classes) throws IOException {
        Path dir = root.resolve(REGISTRY_PKG.replace('.', '/'));
        Files.createDirectories(dir);
        StringBuilder s = new StringBuilder("// Service table of the modules registry, as the razerdp modules annotation processor writes it for\n")
                .append("// @ServiceImpl classes; generated by build/RouteGen.java. Do not edit.\n")
                .append("package ").append(REGISTRY_PKG).append(";\n\n")
                .append("import android.util.SparseArray;\n")
                .append("import java.util.HashMap;\n\n")
                .append("final class ServiceImplTable {\n")
                .append("  static void loadInto(HashMap<Class, SparseArray<Object>> services) {\n");
        for (String c : classes) {
            s.append("    put(services, new ").append(c).append("());\n");
        }
        s.append("  }\n\n")
                .append("  /** Keeps a service under each interface it implements, after those kept before it. */\n")
                .append("  private static void put(HashMap<Class, SparseArray<Object>> services, Object service) {\n")
                .append("    for (Class<?> face : service.getClass().getInterfaces()) {\n")
                .append("      SparseArray<Object> entries = services.get(face);\n")
                .append("      if (entries == null) {\n")
                .append("        entries = new SparseArray<>();\n")
                .append("        services.put(face, entries);\n")
                .append("      }\n")
                .append("      entries.put(entries.size(), service);\n")
                .append("    }\n")
                .append("  }\n}\n");
        write(dir.resolve("ServiceImplTable.java"), s.toString());
    }

    // ---- source reading

    static final class Annotation {
        String args;
        String className;
    }

    private static String packageOf(String text) {
        Matcher m = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)").matcher(text);
        return m.find() ? m.group(1) : "";
    }

    private static Map<String, String> importsOf(String text) {
        Map<String, String> imports = new HashMap<>();
        Matcher m = Pattern.compile("(?m)^\\s*import\\s+([\\w.]+)(?:\\s+as\\s+(\\w+))?\\s*;?\\s*$").matcher(text);
        while (m.find()) {
            String fq = m.group(1);
            String alias = m.group(2) != null ? m.group(2) : fq.substring(fq.lastIndexOf('.') + 1);
            imports.put(alias, fq);
        }
        return imports;
    }

    /** The annotations @name(...) of top-level or nested classes, each with the class it stands on. */
    private static List<Annotation> annotations(String text, String name) {
        List<Annotation> found = new ArrayList<>();
        Matcher m = Pattern.compile("@" + name + "\\s*\\(").matcher(text);
        while (m.find()) {
            if (m.start() > 0 && Character.isJavaIdentifierPart(text.charAt(m.start() - 1))) {
                continue;
            }
            int open = m.end() - 1;
            int close = matching(text, open);
            if (close < 0) {
                continue;
            }
            Matcher c = Pattern.compile("\\b(?:class|object|interface)\\s+(\\w+)").matcher(text);
            if (!c.find(close)) {
                continue;
            }
            Annotation a = new Annotation();
            a.args = text.substring(open + 1, close);
            a.className = outerNames(text, c.start()) + c.group(1);
            found.add(a);
        }
        return found;
    }

    /** The names of the classes whose bodies hold the position, outermost first, each followed by a dot. */
    private static String outerNames(String text, int at) {
        StringBuilder outer = new StringBuilder();
        Pattern decl = Pattern.compile("\\b(?:class|object|interface)\\s+(\\w+)");
        Matcher c = decl.matcher(text);
        while (c.find() && c.start() < at) {
            int open = text.indexOf('{', c.end());
            Matcher next = decl.matcher(text);
            if (open < 0 || open > at || next.find(c.end()) && next.start() < open) {
                continue;
            }
            int close = matching(text, open);
            if (close < 0 || close > at) {
                outer.append(c.group(1)).append('.');
            }
        }
        return outer.toString();
    }

    /** The position of the parenthesis or brace that closes the one at open, or -1. */
    private static int matching(String text, int open) {
        char opener = text.charAt(open);
        char closer = opener == '{' ? '}' : ')';
        int depth = 0;
        boolean inString = false;
        for (int i = open; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (inString) {
                if (ch == '\\') {
                    i++;
                } else if (ch == '"') {
                    inString = false;
                }
            } else if (ch == '"') {
                inString = true;
            } else if (ch == opener) {
                depth++;
            } else if (ch == closer) {
                if (--depth == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static String stringArg(String args, String key) {
        Matcher m = Pattern.compile("\\b" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(args);
        return m.find() ? m.group(1) : null;
    }

    private static int intArg(String args, String key, int fallback) {
        Matcher m = Pattern.compile("\\b" + key + "\\s*=\\s*(-?\\d+)").matcher(args);
        return m.find() ? Integer.parseInt(m.group(1)) : fallback;
    }

    /** Value of key: one element, or a Java {..} / Kotlin [..] / arrayOf(..) list. */
    private static String listArg(String args, String key) {
        Matcher m = Pattern.compile("\\b" + key + "\\s*=\\s*").matcher(args);
        if (!m.find()) {
            return null;
        }
        String rest = args.substring(m.end()).trim();
        if (rest.startsWith("{") || rest.startsWith("[")) {
            char end = rest.charAt(0) == '{' ? '}' : ']';
            return rest.substring(1, rest.indexOf(end));
        }
        if (rest.startsWith("arrayOf(")) {
            return rest.substring("arrayOf(".length(), rest.indexOf(')'));
        }
        int comma = rest.indexOf(',');
        return comma < 0 ? rest : rest.substring(0, comma);
    }

    private static List<String> classList(String args, String key) {
        List<String> classes = new ArrayList<>();
        String list = listArg(args, key);
        if (list == null) {
            return classes;
        }
        Matcher m = Pattern.compile("([\\w.]+)\\s*(?:\\.class|::class)").matcher(list);
        while (m.find()) {
            classes.add(m.group(1));
        }
        return classes;
    }

    private static List<String> stringList(String args, String key) {
        List<String> strings = new ArrayList<>();
        String list = listArg(args, key);
        if (list == null) {
            return strings;
        }
        Matcher m = Pattern.compile("\"([^\"]*)\"").matcher(list);
        while (m.find()) {
            strings.add(m.group(1));
        }
        return strings;
    }

    /** The full name of a type named in a source file (imported, qualified, or of the file's package). */
    private static String resolve(String name, Map<String, String> imports, String pkg) {
        String first = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
        String rest = name.substring(first.length());
        if (imports.containsKey(first)) {
            return imports.get(first) + rest;
        }
        if (Character.isLowerCase(first.charAt(0)) && name.contains(".")) {
            return name;
        }
        if (!name.contains(".") && javaLang(name) && !hasSource(pkg, name)) {
            return "java.lang." + name;
        }
        return qualify(pkg, name);
    }

    private static Path sourceRoot;

    private static boolean hasSource(String pkg, String name) {
        Path dir = sourceRoot.resolve(pkg.replace('.', '/'));
        return Files.exists(dir.resolve(name + ".java")) || Files.exists(dir.resolve(name + ".kt"));
    }

    private static boolean javaLang(String name) {
        try {
            Class.forName("java.lang." + name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static String qualify(String pkg, String name) {
        return pkg.isEmpty() ? name : pkg + "." + name;
    }

    private static void write(Path file, String content) throws IOException {
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
    }
}
