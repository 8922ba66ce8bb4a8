package binding.model;

/**
 * Interface for items with name and ID
 */
public interface ItemModel {
    String getName();
    Object getId();
}
