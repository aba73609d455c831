package unnamed;

import java.util.HashMap;

/**
 * Request parameters; Retrofit sends them as the query string (@QueryMap) or as form fields
 * (@FieldMap).
 */
public class RequestParams<K, V> extends HashMap<K, V> {
}
