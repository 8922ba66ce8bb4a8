package app.core;

/** An id table that may return ids beyond the first range (see IdTableSecondary). */
public interface ExtendedIdTable extends IdTable {
}
