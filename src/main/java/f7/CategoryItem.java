package f7;

/**
 * A caller-tune category; categoryState is true for the selected one.
 */
public class CategoryItem {
    public String categoryName;
    public boolean categoryState;
}
