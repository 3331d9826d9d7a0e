/*
 * Generic CRUD endpoints for one entity type: add, del, update, update-field, find, all and page.
 * Each is declared with UrlMapping, so it defaults to POST with a JSON body, and each requires
 * ADMIN auth with its own power value. Persistence goes through the IService that a subclass
 * supplies from getService. The addBefore and updateBefore hooks let subclasses adjust an entity
 * before it is stored. Every response is wrapped in Result, and rejected input maps to a DartCode
 * result.
 */
package im.dart.boot.web.spring.controller;

import im.dart.boot.common.constant.DartCode;
import im.dart.boot.common.data.BaseEntity;
import im.dart.boot.common.data.ObjectFieldData;
import im.dart.boot.common.data.Page;
import im.dart.boot.common.data.Result;
import im.dart.boot.common.service.IService;
import im.dart.boot.common.utils.Checker;
import im.dart.boot.web.spring.annotation.UrlMapping;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * A subclass's class-level UrlMapping prefixes these paths, so "/user" plus "add" gives
 * "/user/add".
 */
public abstract class AbsController<T extends BaseEntity> extends BaseController {

    protected abstract IService<T> getService();

    /**
     * Called after data.init() and before save, so overrides see the initialized entity.
     */
    protected void addBefore(T data) {
    }

    @ApiOperation("添加数据")
    @UrlMapping(value = "add", title = "添加数据", mark = "添加数据", auth = UrlMapping.AuthType.ADMIN, power = 1000)
    @ResponseBody
    public Result<T> add(@RequestBody T data) {
        if (Checker.isEmpty(data)) {
            return DartCode.RECEIVED_DATA_EMPTY.result();
        }
        data.init();
        addBefore(data);
        // When save returns false the response is SERVER_ERROR; otherwise the saved entity is
        // returned.
        if (getService().save(data)) {
            return Result.of(data);
        }
        return DartCode.SERVER_ERROR.result();
    }

    @ApiOperation("删除数据")
    @UrlMapping(value = "del", title = "删除数据", mark = "删除数据", auth = UrlMapping.AuthType.ADMIN, power = 5000)
    @ResponseBody
    public Result del(@RequestBody ObjectFieldData data) {
        // A missing body or a missing id is rejected before the service is called.
        if (data == null || data.getId() == null) {
            return DartCode.RECEIVED_FIELD_INVALID.result("Id can not be empty");
        }
        // The result of deleteById is not inspected; success is returned once it completes.
        getService().deleteById(data.getId());
        return Result.SUCCESS();
    }

    protected void updateBefore(T data) {
    }

    @ApiOperation("更新数据")
    @UrlMapping(value = "update", title = "更新数据", mark = "更新数据", auth = UrlMapping.AuthType.ADMIN, power = 2000)
    @ResponseBody
    public Result<T> update(@RequestBody T data) {
        // Unlike add, there is no empty check or init call here; the body goes to the hook and the
        // service as received.
        updateBefore(data);
        T res = getService().update(data);
        return Result.of(res);
    }

    @ApiOperation("更新某字段数据")
    @UrlMapping(value = "update-field", title = "更新某字段数据", mark = "更新某字段数据", auth = UrlMapping.AuthType.ADMIN, power = 2000)
    @ResponseBody
    public Result<T> updateField(@RequestBody ObjectFieldData data) {
        // The id, field name and value all come from the request body and are passed straight to
        // the service.
        T res = getService().updateField(data.getId(), data.getField(), data.getValue());
        return Result.of(res);
    }

    @ApiOperation("查询数据")
    @UrlMapping(value = "find", title = "查询数据", mark = "查询数据", auth = UrlMapping.AuthType.ADMIN, power = 500)
    @ResponseBody
    public Result find(@RequestBody ObjectFieldData data) {
        if (data == null || data.getId() == null) {
            return DartCode.RECEIVED_FIELD_INVALID.result("Id can not be empty");
        }
        T res = getService().findById(data.getId());
        return Result.of(res);
    }

    @ApiOperation("查询所有数据")
    @UrlMapping(value = "all", title = "查询所有数据", mark = "查询所有数据", auth = UrlMapping.AuthType.ADMIN, power = 1000)
    @ResponseBody
    public Result<List<T>> all() {
        List<T> all = getService().findAll();
        return Result.of(all);
    }

    @ApiOperation("翻页查询数据")
    @UrlMapping(value = "page", title = "翻页查询数据", mark = "翻页查询数据", auth = UrlMapping.AuthType.ADMIN, power = 500)
    @ResponseBody
    public Result<Page.Result<T>> find(@RequestBody Page.Request<T> request) {
        Page.Result<T> data = getService().page(request);
        return Result.of(data);
    }
}
