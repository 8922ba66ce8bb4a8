package binding.model;

/**
 * Interface for items with type information
 */
public interface TypedModel {
    int getType();
}
