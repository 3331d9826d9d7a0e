/*
 * The example entity: BaseEntity's id and creation time plus a name that request JSON fills in.
 */
package im.dart.boot.web.example;

import im.dart.boot.common.data.BaseEntity;

public class User extends BaseEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
