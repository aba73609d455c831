package unnamed;

/**
 * An installed icon pack as stored by IPObjDao.
 */
public class IPObj {
    /**
     * Fields are public and mutable; id is a Long and may hold null.
     */
    public Long id;
    public String packageName;
    public String label;

    public IPObj(Long id, String packageName, String label) {
        this.id = id;
        this.packageName = packageName;
        this.label = label;
    }
}
