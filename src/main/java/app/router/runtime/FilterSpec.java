package app.router.runtime;

import java.util.regex.Pattern;

/**
 * One entry of the router's tables: a route (a uri of scheme, host and path that may hold placeholders), an
 * interceptor or a service implementation, with the class it stands for and how its instances are kept.
 */
public class FilterSpec {

    public static final String TAG = "FilterSpec";

    /** A placeholder in a route's scheme, host or path, as in {@code /user/<id>}. */
    public static final String WILDCARD = "<[a-zA-Z_]+\\w*>";

    private static final Pattern PLACEHOLDER = Pattern.compile(WILDCARD);

    /** What the entry is (route, interceptor, service ...). */
    public int kind;

    public String scheme;
    public String host;
    public String path;

    /** The class the entry stands for. */
    public Class<?> targetClass;

    /** Makes the instance in place of reflection, when the table gives one. */
    public ComponentFactory factory;

    /** The service's alias, matched against the name a caller asks for. */
    public String name = "";

    /** The service's feature matcher ({@code reflect.proxy.Matcher2}), or null. */
    public Object condition;

    /** Higher comes first. */
    public int priority;

    /** 0: a new instance each time, 1: kept weakly, 2: kept as a singleton. */
    public int cacheMode;

    public FilterSpec(int kind) {
        this.kind = kind;
    }

    /**
     * Whether {@code value}, the route's scheme ({@code part} 0), host (1) or path (2), holds a placeholder and so
     * is matched as a pattern.
     */
    public boolean hasPattern(int part, String value) {
        return value != null && PLACEHOLDER.matcher(value).find();
    }
}
