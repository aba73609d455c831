/*
 * A private id and name with no constructor or accessors; only reflection can set them.
 */
package unnamed;

public class Category {
    private int id;
    private String name;
}
