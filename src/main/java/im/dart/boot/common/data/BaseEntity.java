package im.dart.boot.common.data;

import java.util.Date;

/**
 * The base of every entity: an id and the time it was created.
 */
public abstract class BaseEntity {
    private Long id;
    private Date createTime;

    /**
     * Run on a new entity before it is saved.
     */
    public void init() {
        // Only createTime is set here. The id stays null until the storage assigns one, as
        // UserService.save does.
        this.createTime = new Date();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
