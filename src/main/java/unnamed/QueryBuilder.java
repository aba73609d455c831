package unnamed;

import org.greenrobot.greendao.AbstractDao;

/**
 * greenDAO's query builder, made from a DAO.
 */
public class QueryBuilder<T> extends org.greenrobot.greendao.query.QueryBuilder<T> {
    /**
     * Lets code in this package build greenDAO queries from a DAO.
     */
    public QueryBuilder(AbstractDao<T, ?> dao) {
        super(dao);
    }
}
