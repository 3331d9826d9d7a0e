package im.dart.boot.common.service;

import im.dart.boot.common.data.Page;

import java.util.List;

/**
 * The storage of one entity type; the library's caller implements it as a bean.
 */
public interface IService<T> {

    boolean save(T data);

    boolean deleteById(Long id);

    T update(T data);

    /**
     * Sets one named field. UserService returns null when no entity has that id.
     */
    T updateField(Long id, String field, Object value);

    T findById(Long id);

    List<T> findAll();

    Page.Result<T> page(Page.Request<T> request);
}
