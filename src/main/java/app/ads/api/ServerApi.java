/*
 * One query, an int total; how it is fetched is left to implementers.
 */
package app.ads.api;

public interface ServerApi {
    int fetchTotal();
}
