/*
 * Supplies AbsController's getService from a field that Spring autowires by service type S, so a
 * subclass only has to fix T and S.
 */
package im.dart.boot.web.spring.controller;

import im.dart.boot.common.data.BaseEntity;
import im.dart.boot.common.service.IService;

import org.springframework.beans.factory.annotation.Autowired;

public class ServiceController<T extends BaseEntity, S extends IService<T>> extends AbsController<T> {

    @Autowired
    protected S service;

    @Override
    protected IService<T> getService() {
        return service;
    }
}
