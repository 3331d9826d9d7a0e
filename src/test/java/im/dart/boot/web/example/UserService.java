/*
 * In-memory IService for User. Users live in a map sorted by id, so lists and pages come back in
 * creation order. Ids come from a counter, and a one-field update sets a bean property by its
 * name.
 */
package im.dart.boot.web.example;

import im.dart.boot.common.data.Page;
import im.dart.boot.common.service.IService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.stereotype.Service;

@Service
public class UserService implements IService<User> {
    /**
     * The skip-list map keeps keys sorted and allows concurrent access; it rejects null keys with
     * NullPointerException.
     */
    private final Map<Long, User> users = new ConcurrentSkipListMap<>();
    private final AtomicLong ids = new AtomicLong();

    @Override
    public boolean save(User data) {
        // Overwrites any id the caller set; the first save gets 1, the next 2.
        data.setId(ids.incrementAndGet());
        users.put(data.getId(), data);
        return true;
    }

    @Override
    public boolean deleteById(Long id) {
        return users.remove(id) != null;
    }

    @Override
    public User update(User data) {
        // Puts under the given id even when nothing was stored there.
        users.put(data.getId(), data);
        return data;
    }

    @Override
    public User updateField(Long id, String field, Object value) {
        User user = users.get(id);
        if (user != null) {
            // Sets the property through its setter, converting the value to its type; an unknown
            // or read-only field makes Spring throw.
            new BeanWrapperImpl(user).setPropertyValue(field, value);
        }
        return user;
    }

    @Override
    public User findById(Long id) {
        return users.get(id);
    }

    @Override
    public List<User> findAll() {
        return new ArrayList<>(users.values());
    }

    @Override
    public Page.Result<User> page(Page.Request<User> request) {
        List<User> all = findAll();
        // Pages count from 1: page 2 of size 1 skips one user and takes the next; the long cast
        // keeps a large offset from overflowing int.
        List<User> list = all.stream().skip((long) (request.getPage() - 1) * request.getSize())
                .limit(request.getSize()).collect(Collectors.toList());
        return new Page.Result<>(list, all.size());
    }
}
