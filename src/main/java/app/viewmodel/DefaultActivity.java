/*
 * Final subclass of CoroutineViewModel that adds no members of its own.
 */
package app.viewmodel;

public final class DefaultActivity extends CoroutineViewModel {}
