package im.dart.boot.common.data;

/**
 * A request body naming an entity by id and, for a one-field update, the field and its new value.
 */
public class ObjectFieldData {
    private Long id;
    private String field;
    /**
     * The value is untyped, so the storage converts it, as UserService does with a bean wrapper.
     */
    private Object value;

    public Long getId() {
        return id;
    }

    public String getField() {
        return field;
    }

    public Object getValue() {
        return value;
    }
}
